/*
 * Gathers device facts from Android system services, settings, build constants and the kernel
 * boot_id file, and writes them into DeviceInfo and ReportRequest builders. buildInitialRequest
 * makes a new request with DeviceInfo, BootInfo and the fixed user agent "initial". fillRequest
 * starts from an earlier request and sets the WebView user agent instead. Both then call the same
 * five fill methods for device type, device name, languages, feature flags and screen info, and
 * each of these only sets its own fields on the builder it is given. Every method is static and no
 * state is kept between calls.
 */
package device;

import android.Manifest;
import android.app.ActivityManager;
import android.app.UiModeManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.webkit.WebSettings;

import com.google.common.base.Function;
import com.google.common.base.Strings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.FileUtils;
import util.ContextUtils;
import util.SettingsUtils;

/**
 * Declared abstract and holding only static methods, so callers use it without creating an
 * instance.
 */
public abstract class DeviceInfoCollector {

    /**
     * Collects the basic hardware and OS info of the device.
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        // Only the exact value "unknown" is replaced by an empty string; every other input is
        // returned as given.
        Function<String, String> sanitizer = (s) -> "unknown".equals(Strings.nullToEmpty(s)) ? "" : s;

        // ABIs are joined with commas, so {"arm64-v8a", "armeabi-v7a"} becomes
        // "arm64-v8a,armeabi-v7a". The processor count is whatever the runtime reports as
        // available at this moment.
        DeviceInfo.Builder builder =  DeviceInfo.newBuilder()
                        .setManufacturer(sanitizer.apply(Build.MANUFACTURER))
                        .setModel(sanitizer.apply(Build.MODEL))
                        .setOsVersion(sanitizer.apply(Build.VERSION.RELEASE))
                        .setSupportedAbis(String.join(",", Build.SUPPORTED_ABIS))
                        .setProcessorCount(Runtime.getRuntime().availableProcessors());
        // Total memory comes from ActivityManager, and 0L is passed to withSystemService as the
        // fallback value.
        builder.setTotalMemory(ContextUtils.withSystemService(context,
                ActivityManager.class,
                Context.ACTIVITY_SERVICE,
                manager -> {
                    android.app.ActivityManager.MemoryInfo memoryInfo =
                            new android.app.ActivityManager.MemoryInfo();
                    // getMemoryInfo fills the given object in place, so the object has to be
                    // created before this call; totalMem is in bytes.
                    manager.getMemoryInfo(memoryInfo);
                    return memoryInfo.totalMem;
                },
                0L));
        return builder.build();
    }

    /**
     * Fill common parts of the request (device type, user agent, device name, languages,
     * feature flags and screen info).
     */
    public static ReportRequest.Builder fillRequest(ReportRequest baseRequest, Context context) {
        // Every later setter works on this builder, which starts out with the content of
        // baseRequest.
        ReportRequest.Builder updatedRequestBuilder =  baseRequest.toBuilder();
        fillDeviceType(updatedRequestBuilder, context);

        // A null user agent is turned into "" here, so the emptiness check below covers both
        // cases.
        String userAgent = Strings.nullToEmpty(WebSettings.getDefaultUserAgent(context));
        if (userAgent.isEmpty()) {
            // Builds a synthetic fallback from build constants, e.g. release 13, manufacturer
            // Maker and model X1 give "Mozilla/5.0 (Linux; U; Android 13; Maker X1)".
            userAgent = "Mozilla/5.0 (Linux; U; Android "
                    + Build.VERSION.RELEASE + "; "
                    + Build.MANUFACTURER + " "
                    + Build.MODEL + ")";
        }
        updatedRequestBuilder.setUserAgent(userAgent);

        fillDeviceName(updatedRequestBuilder, context);
        fillLanguages(updatedRequestBuilder, context);
        fillFeatureFlags(updatedRequestBuilder, context);
        fillScreenInfo(updatedRequestBuilder, context);
        return updatedRequestBuilder;
    }

    /**
     * Fills the language tag of the default locale and the languages of the enabled input methods.
     */
    public static void fillLanguages(ReportRequest.Builder request, Context context) {
        // The default locale as a BCP 47 tag, such as "en-US".
        String languageTag = Locale.getDefault().toLanguageTag();

        request.setLanguageTag(languageTag)
                .setInputLanguages(ContextUtils.withSystemService(context,
                        InputMethodManager.class,
                        Context.INPUT_METHOD_SERVICE,
                        imm -> {
                            // A set removes duplicates, so two keyboards that both offer "en-US"
                            // add it once. List order is not kept.
                            HashSet<String> languagesSet = new HashSet<>();
                            for (InputMethodInfo imi : imm.getEnabledInputMethodList()) {
                                for (InputMethodSubtype subtype : imm
                                        .getEnabledInputMethodSubtypeList(imi, true)) {
                                    String subtypeLanguage;
                                    // getLanguageTag exists from API 24 on. Older releases use
                                    // getLocale, which gives the older form such as "en_US", so
                                    // the list may mix both styles across devices.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        subtypeLanguage = subtype.getLanguageTag();
                                    } else {
                                        subtypeLanguage = subtype.getLocale();
                                    }
                                    if (!Strings.isNullOrEmpty(subtypeLanguage)) {
                                        languagesSet.add(subtypeLanguage);
                                    }
                                }
                            }

                            // An empty set gives the same empty list as the service fallback.
                            if (languagesSet.isEmpty()) {
                                return Collections.emptyList();
                            } else {
                                return new ArrayList<>(languagesSet);
                            }
                        },
                        Collections.emptyList()));
    }

    /**
     * Builds the first request with the device info and the boot info.
     */
    public static ReportRequest.Builder buildInitialRequest(Context context) {
        // Initialize the request
        ReportRequest.Builder request =  ReportRequest.newBuilder()
                .setDeviceInfo(getDeviceInfo(context));

        // Collect boot info.
        BootInfo.Builder uptime =  BootInfo.newBuilder()
                .setBootTimeSeconds(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()
                        - SystemClock.elapsedRealtime()));
        // boot_count is read only from API 24 on, and -1 stands for unknown, both on older
        // releases and as the read default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uptime.setBootCount(SettingsUtils.getGlobalInt(context.getContentResolver(), "boot_count", -1));
        } else {
            uptime.setBootCount(-1);
        }
        // Any failure while reading boot_id, including a missing or unreadable file, leaves the
        // boot ID empty rather than failing the request.
        try {
            File bootIdFile = new File("/proc/sys/kernel/random/boot_id");
            // java.nio.file is used from API 26 on and FileUtils before that. Lines are joined
            // with no separator.
            String bootId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? String.join(
                    "",
                    Files.readAllLines(bootIdFile.toPath(), StandardCharsets.UTF_8)) :
                    String.join("", FileUtils.readLines(bootIdFile, StandardCharsets.UTF_8));
            // Trimming removes the trailing newline the file ends with.
            bootId = bootId.trim();
            uptime.setBootId(bootId);
        } catch (Throwable ex) {
            uptime.setBootId("");
        }
        request.setBootInfo(uptime.build());

        // Fill the parts that fillRequest fills as well.
        request = request.setUserAgent("initial");
        // Runs the same fill sequence as fillRequest, but the user agent stays "initial" rather
        // than the WebView value.
        fillDeviceType(request, context);
        fillDeviceName(request, context);
        fillLanguages(request, context);
        fillFeatureFlags(request, context);
        fillScreenInfo(request, context);
        return request;
    }

    /**
     * Fill name of the device into {@link ReportRequest.Builder}.
     */
    public static void fillDeviceName(
            ReportRequest.Builder request,
            Context context) {
        // The device name setting is read from API 25 on
        String deviceName;
        // The device_name global setting is read only from API 25 on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            deviceName = SettingsUtils.getGlobalString(context.getContentResolver(), "device_name");
        } else {
            deviceName = "";
        }

        // Try BT adapter name
        if(deviceName.isEmpty()
                && ContextUtils.hasPermission(context, Manifest.permission.BLUETOOTH)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextUtils.hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT))) {
            // The branch is reached only when the BLUETOOTH permission is held and, from API 31
            // on, BLUETOOTH_CONNECT too. From API 31 on, the adapter comes from BluetoothManager
            // with "" as the fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                deviceName = ContextUtils.withSystemService(context,
                        BluetoothManager.class,
                        Context.BLUETOOTH_SERVICE,
                        bman -> bman.getAdapter().getName(),
                        "");
            } else {
                try {
                    // Before API 31 the default adapter is used, and any exception from it, such
                    // as a missing adapter, gives "".
                    deviceName = Strings.nullToEmpty(BluetoothAdapter.getDefaultAdapter().getName());
                } catch (Throwable ex) {
                    deviceName = "";
                }
            }
        }

        // The name may still be empty when neither the setting nor Bluetooth gave one.
        request.setDeviceName(deviceName);
    }

    /** Fills the screen density and the real screen size. */
    public static void fillScreenInfo(
            ReportRequest.Builder request,
                                       Context context) {

        // Density is the display scale factor, e.g. 2.75. The size is the real display size
        // without subtracting system decorations. An empty Point (0x0) is used when the window
        // service gives none.
        request
                .setScreenDensity(context.getResources().getDisplayMetrics().density)
                .setScreenSize(ContextUtils.withSystemService(
                        context,
                        WindowManager.class,
                        Context.WINDOW_SERVICE,
                        wm -> {
                            Point point = new Point();
                            wm.getDefaultDisplay().getRealSize(point);
                            return point;
                        },
                        new Point()));
    }

    /**
     * Writes six indexed boolean flags, 0 to 5, from global and secure settings plus one hardware
     * feature check.
     */
    public static void fillFeatureFlags( ReportRequest.Builder request,
                                         Context context) {
        ContentResolver cr = context.getContentResolver();

        request
                // Bluetooth enabled
                .setFeatureFlag(0, SettingsUtils.getGlobalBoolean(cr, "bluetooth_on"))

                // Wi-Fi enabled
                .setFeatureFlag(1, SettingsUtils.getGlobalBoolean(cr, "wifi_on"))

                // Accessibility enabled
                .setFeatureFlag(2, SettingsUtils.getSecureBoolean(cr, "accessibility_enabled"))

                // Automatic time zone
                .setFeatureFlag(3, SettingsUtils.getGlobalBoolean(cr, "auto_time_zone"))

                // ADB enabled
                .setFeatureFlag(4, SettingsUtils.getGlobalBoolean(cr, "adb_enabled"))

                // Hinge angle sensor present
                .setFeatureFlag(5, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && ContextUtils.hasSystemFeature(
                        context, PackageManager.FEATURE_SENSOR_HINGE_ANGLE)));
    }

    /**
     * Picks a numeric device type, first from system features and then from the UI mode, and falls
     * back to 1.
     */
    public static void fillDeviceType(ReportRequest.Builder request, Context context) {
        // 0 means no type found yet, and later steps check for it.
        int type = 0;

        // First try to set the type based of available features
        if(ContextUtils.hasSystemFeature(context, PackageManager.FEATURE_WATCH)) {
            // Features are checked in a fixed order, so a device reporting several gets the first
            // match: watch and automotive give 6, leanback and television give 3.
            type = 6;
        } else if(ContextUtils.hasSystemFeature(context, PackageManager.FEATURE_AUTOMOTIVE)) {
            type = 6;
        } else if(ContextUtils.hasSystemFeature(context, PackageManager.FEATURE_LEANBACK)) {
            type = 3;
        } else if(ContextUtils.hasSystemFeature(context, PackageManager.FEATURE_TELEVISION)) {
            type = 3;
        }

        // If the type was not set, try to fetch it from the ui mode
        if(type == 0) {
            // Runs only when no feature matched, and passes the current 0 as the fallback.
            type = ContextUtils.withSystemService(context,
                    UiModeManager.class,
                    Context.UI_MODE_SERVICE,
                    uiMode -> {
                // Television mode gives 3, while watch, appliance and VR headset modes give 6.
                int mode = uiMode.getCurrentModeType();
                switch (mode) {
                    case Configuration.UI_MODE_TYPE_TELEVISION: return 3;
                    case Configuration.UI_MODE_TYPE_WATCH: return 6;
                    case Configuration.UI_MODE_TYPE_APPLIANCE: return 6;
                    case Configuration.UI_MODE_TYPE_VR_HEADSET: return 6;
                }
                // Any other mode, such as normal or car, returns 0, which the final step turns
                // into 1, e.g. a phone with no matching feature ends up as type 1.
                return 0;
            }, type);
        }

        // Set request device type: default is 1 if no type was found
        request.setDeviceType(type == 0 ? 1 : type);
    }
}
