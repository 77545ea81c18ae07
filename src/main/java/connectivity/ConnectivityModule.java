/*
 * Keeps an up-to-date ConnectivityDescriptor by running a set of NetworkUpdater objects, chosen by
 * platform version, against a descriptor builder. onCreate runs every updater once, publishes the
 * first descriptor and schedules a periodic tick. The tick re-queues the updaters recorded in
 * activeUpdaters. enqueueUpdater adds an updater to queuedUpdaters and submits a drain task only
 * when none is pending. The drain applies queued updaters in insertion order to a copy of
 * lastDescriptor and publishes the result. The maps, the updater array and the futures are
 * accessed under this object's monitor; onDestroy clears them and cancels pending work.
 */
package connectivity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.google.common.util.concurrent.ListenableFuture;

import sdk.MobileSdk;
import app.net.SdkModule;

import util.ContextUtils;
import util.FutureCallbacks;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public final class ConnectivityModule extends SdkModule {
    /**
     * Null when the platform does not supply the service; onCreate then adds no network updater.
     */
    public final @Nullable ConnectivityManager connectivityManager;
    public final long updateIntervalSeconds;
    /**
     * Null when the device lacks the telephony feature, in which case no telephony updater is
     * created and no MMS user agent is read.
     */
    public final @Nullable TelephonyManager telephonyManager;
    /**
     * Updaters whose last run returned false or threw. Only these are re-queued by the periodic
     * tick. Keys are compared by reference, not by equals.
     */
    public final IdentityHashMap<NetworkUpdater, Boolean> activeUpdaters;
    /**
     * Used as an ordered set: putting an updater that is already queued neither duplicates it nor
     * moves it, so each drain runs it once in first-queued order.
     */
    public final LinkedHashMap<NetworkUpdater, Boolean> queuedUpdaters;
    /**
     * Null before onCreate and after onDestroy; while it is null, enqueueUpdater ignores every
     * request.
     */
    public @Nullable NetworkUpdater[] updaters;
    public @Nullable ConnectivityDescriptor lastDescriptor;
    /**
     * Non-null while a drain is submitted or running. The methods below use it as the "drain
     * pending" flag.
     */
    public @Nullable ListenableFuture descriptorUpdateFuture;
    public @Nullable ListenableFuture periodicUpdateFuture;

    /**
     * Returns a new factory.
     */
    public static Provider ofProvider() {
        return new Provider();
    }

    @Override
    public void onDestroy() {
        // Futures and updaters are gathered under the lock, but cancelling and closing happen
        // after it is released, so updater close() code never runs while the monitor is held.
        ArrayList<ListenableFuture> futures = new ArrayList<>(2);
        NetworkUpdater[] updaters;
        synchronized (this) {
            updaters = this.updaters;
            activeUpdaters.clear();
            queuedUpdaters.clear();
            // From here on, enqueueUpdater returns early, and a running drain loop stops at its
            // next check because descriptorUpdateFuture is also cleared below.
            this.updaters = null;
            if (descriptorUpdateFuture != null) {
                futures.add(descriptorUpdateFuture);
                descriptorUpdateFuture = null;
            }
            if (periodicUpdateFuture != null) {
                futures.add(periodicUpdateFuture);
                periodicUpdateFuture = null;
            }
        }

        FutureCallbacks.cancelAll(futures);
        if (updaters != null) {
            for (NetworkUpdater updater : updaters) {
                try {
                    // A failure in one close() is logged and does not stop the remaining updaters
                    // from being closed.
                    updater.close();
                } catch (Exception e) {
                    Log.w("ConnectivityModule", "failed to close updater", e);
                }
            }
        }
    }

    @Override
    public void onCreate(Context context) {
        ArrayList<NetworkUpdater> updaters = new ArrayList<>();
        if (connectivityManager != null) {
            // API 24 and above use NetworkCallbackUpdater; older versions use
            // LegacyNetworkUpdater.
            updaters.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? new NetworkCallbackUpdater(this)
                    : new LegacyNetworkUpdater(this));
        }
        if (telephonyManager != null) {
            // Three tiers: API 31 and above use TelephonyCallbackUpdater, API 22 to 30 use
            // TelephonyUpdater, and anything older uses FallbackUpdater.
            updaters.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? new TelephonyCallbackUpdater(this, context)
                    : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                            ? new TelephonyUpdater(this, context)
                            : new FallbackUpdater(this)));
        }
        for (NetworkUpdater updater : updaters) {
        }
        this.updaters = updaters.toArray(new NetworkUpdater[0]);

        // Run the initial update now, then schedule periodic checks.
        ConnectivityDescriptor.Builder builder = ConnectivityDescriptor.emptyBuilder();
        for (NetworkUpdater updater : this.updaters) {
            // Passing active=false means any updater that fails here is added to activeUpdaters,
            // so the periodic tick will retry it.
            runUpdater(builder, context, updater, false);
        }
        // Read only when READ_PHONE_STATE is granted. Otherwise, or when the platform returns
        // null, the field stays "".
        if (telephonyManager != null && ContextUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            // mms user agent.
            builder.setMmsUserAgent(Strings.nullToEmpty(telephonyManager.getMmsUserAgent()));
        }
        // lastDescriptor is set before publishing; a drain that starts earlier sees it as null and
        // takes the early-return branch.
        publishDescriptor(
                lastDescriptor = builder.setTimestampSeconds(TimeUnit.MILLISECONDS.toSeconds(
                        System.currentTimeMillis())).build());
        // The first tick fires one full interval after creation, 30 s with the Provider default,
        // and repeats at that interval.
        periodicUpdateFuture = getSdk().schedulePeriodic(
                () -> ConnectivityModule.this.scheduleAllUpdaters(), updateIntervalSeconds, updateIntervalSeconds,
                TimeUnit.SECONDS);
    }

    /**
     * Returns the current connectivity descriptor or {@code null} if it is
     * not known yet.
     */
    public @Nullable ConnectivityDescriptor getDescriptor() {
        return lastDescriptor;
    }

    public ConnectivityModule(MobileSdk sdk, Context context, Provider factory) {
        super("connectivity", sdk);
        updateIntervalSeconds = factory.updateIntervalSeconds;
        connectivityManager = ContextUtils.getSystemService(context, ConnectivityManager.class,
                Context.CONNECTIVITY_SERVICE);
        telephonyManager = ContextUtils.hasSystemFeature(context, PackageManager.FEATURE_TELEPHONY)
                ? ContextUtils.getSystemService(context, TelephonyManager.class,
                        Context.TELEPHONY_SERVICE)
                : null;
        activeUpdaters = new IdentityHashMap<>();
        queuedUpdaters = new LinkedHashMap<>();
    }

    /**
     * Holds the monitor for the whole loop. enqueueUpdater re-enters the same monitor, which Java
     * allows, so the set of active updaters cannot change mid-iteration.
     */
    private void scheduleAllUpdaters() {
        synchronized (this) {
            for (NetworkUpdater updater : activeUpdaters.keySet()) {
                enqueueUpdater(updater);
            }
        }
    }

    public final void drainQueuedUpdaters() {
        // If no drain is pending, nothing is done. Otherwise the pending future is replaced by a
        // fresh run of this method 10 ms later.
        if (lastDescriptor == null) {
            // Retry shortly while the descriptor has not been created yet.
            synchronized (this) {
                if (descriptorUpdateFuture == null) {
                    return;
                }
                descriptorUpdateFuture = getSdk().getBackgroundExecutor().schedule(
                        () -> ConnectivityModule.this.drainQueuedUpdaters(), 10, TimeUnit.MILLISECONDS);
            }
            return;
        }

        boolean drained = false;
        try {
            Context context;
            try {
                // Without a context, the drain gives up. drained stays false, and the finally
                // block still clears the pending flag.
                context = getSdk().requireContext();
            } catch (IllegalStateException e) {
                return;
            }
            updateDescriptor(context);
            drained = true;
        } catch (Throwable e) {
            // Any failure is logged. The updaters still queued stay queued until another
            // enqueueUpdater call starts a new drain.
            Log.w("ConnectivityModule", "descriptor update failed", e);
        } finally {
            synchronized (this) {
                descriptorUpdateFuture = null;
                // An updater queued after the loop found the queue empty saw this drain pending
                // and returned, so it gets a drain of its own.
                if (drained && !queuedUpdaters.isEmpty()) {
                    // That updater is already a key, so put() leaves the queue order unchanged;
                    // the call only submits a new drain because the flag was just cleared.
                    enqueueUpdater(queuedUpdaters.keySet().iterator().next());
                }
            }
        }
    }

    private void updateDescriptor(Context context) {
        // Starting from the last published values means each updater only has to change the fields
        // it owns.
        ConnectivityDescriptor.Builder builder = lastDescriptor.toBuilder();
        while (true) {
            NetworkUpdater updater;
            boolean active;
            synchronized (this) {
                // A null flag here means onDestroy ran, so the loop stops without draining the
                // rest.
                if (descriptorUpdateFuture == null) {
                    break;
                }
                Iterator<NetworkUpdater> iterator = queuedUpdaters.keySet().iterator();
                if (iterator.hasNext()) {
                    updater = iterator.next();
                    // Removing the updater before it runs means that if it is enqueued again
                    // during its own update, it is queued for another pass.
                    queuedUpdaters.remove(updater);
                    active = activeUpdaters.containsKey(updater);
                } else {
                    break;
                }
            }
            // Runs outside the monitor so a slow updater does not block enqueueUpdater callers.
            runUpdater(builder, context, updater, active);
        }

        // Publish the updated descriptor.
        publishDescriptor(
                lastDescriptor = builder.setTimestampSeconds(TimeUnit.MILLISECONDS.toSeconds(
                        System.currentTimeMillis())).build());
    }

    /**
     * A thrown exception counts as false. The four cases are: active and true removes the updater
     * from activeUpdaters, inactive and false adds it, and the other two combinations change
     * nothing.
     */
    public final void runUpdater(ConnectivityDescriptor.Builder builder, Context context, NetworkUpdater updater,
            boolean active) {
        boolean status;
        try {
            status = updater.update(builder, context);
        } catch (Throwable e) {
            Log.w("ConnectivityModule", "descriptor updater failed", e);
            status = false;
        }
        if (active && status) {
            synchronized (this) {
                activeUpdaters.remove(updater);
            }
        } else if (!active && !status) {
            synchronized (this) {
                activeUpdaters.put(updater, Boolean.TRUE);
            }
        }
    }

    public final void enqueueUpdater(NetworkUpdater updater) {
        synchronized (this) {
            if (updaters == null) {
                return;
            }
            // Queued even if a drain is already pending; that drain's loop will pick it up, or the
            // finally block will start another drain.
            queuedUpdaters.put(updater, Boolean.TRUE);
            if (descriptorUpdateFuture != null) {
                return;
            }

            try {
                descriptorUpdateFuture = getSdk().submitTask(
                        () -> ConnectivityModule.this.drainQueuedUpdaters());
            } catch (RejectedExecutionException ignored) {
            }
        }
    }

    public final ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }

    public final TelephonyManager getTelephonyManager() {
        return telephonyManager;
    }

    /**
     * The modules it creates read updateIntervalSeconds once in their constructor, so changing the
     * field afterwards does not affect a module that already exists.
     */
    public static final class Provider extends SdkModule.ModuleFactory<ConnectivityModule> {
        public long updateIntervalSeconds = 30L;

        @Override
        public ConnectivityModule createModule(MobileSdk sdk, Context context) {
            return new ConnectivityModule(sdk, context, this);
        }

        public Provider() {
            super(ConnectivityModule.class);
        }
    }
}
