// Stand-in for the VIMedia core SDK (com.vimedia.core.kinetic.common.param.Utils), which is not served: the app and
// device parameters. What the app itself holds (package, name, version, network) is read from it; the values the
// SDK's own backend hands out (app id and key, project id, channels, device ids) are empty, as before activation.
package com.vimedia.core.kinetic.common.param;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import standin.PlaceholderAd;

public final class Utils {
    private static volatile int db;

    private Utils() {
    }

    public static void setDB(int value) {
        db = value;
    }

    public static String get_appid() {
        return "";
    }

    public static String get_appkey() {
        return "";
    }

    public static String get_prjid() {
        return "";
    }

    public static String getChannel() {
        return "";
    }

    public static String getBuyChannel() {
        return "";
    }

    public static String getBuyChannel2() {
        return "";
    }

    public static String get_fixImei() {
        return "";
    }

    public static String get_lsn() {
        return "";
    }

    public static String get_c_lsn() {
        return "";
    }

    public static String get_oaid() {
        return "";
    }

    public static String get_package_name() {
        return PlaceholderAd.context().getPackageName();
    }

    public static String get_appname() {
        Context context = PlaceholderAd.context();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String get_app_ver() {
        Context context = PlaceholderAd.context();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 1 when a network is connected, else 0. */
    public static int get_net_state() {
        ConnectivityManager manager = (ConnectivityManager) PlaceholderAd.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? 1 : 0;
    }
}
