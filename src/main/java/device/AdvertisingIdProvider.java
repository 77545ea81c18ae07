package device;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import gms.GmsAvailability;
import app.net.OriginMobileSdk;

/**
 * Implementation of {@link IdProvider} to provide
 * Google advertising ID and limit ad tracking.
 */
public final class AdvertisingIdProvider implements IdProvider {

    @Override
    public IdInfo fetchInfo(/* unused */ OriginMobileSdk sdk, Context context) throws Exception {
        Preconditions.checkState(GmsAvailability.getInstance().checkAvailability(
                 context) == 0, "GMS not available");
         AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(
                context);
        // getId may return null. Mapping it to empty keeps the pattern check below and the
        // returned ID non-null.
        String aaid = Strings.nullToEmpty(advertisingIdInfo.getId());
        // An ID made only of zeros and dashes is treated as no ID
        if (aaid.matches("^[-0]+$")) {
            aaid = "";
        }
        return new  IdInfo(
                aaid, advertisingIdInfo.isLimitAdTrackingEnabled());
    }

    @Override
    public String getProviderName() {
        return "aaid";
    }
}
