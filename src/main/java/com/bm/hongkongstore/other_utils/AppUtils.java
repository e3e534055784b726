/*
 * Static helpers for the app's request parameters, its name and version from the package manager,
 * and dp-to-pixel conversion. The package lookups use the package name of the global Application
 * instance, not of the Context passed in. When the package cannot be found, the name lookups
 * return null and the version code returns 0. None of these helpers keep state between calls.
 */
package com.bm.hongkongstore.other_utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bm.hongkongstore.application.Application;

import java.util.HashMap;
import java.util.Map;

public class AppUtils {
    /**
     * Throws so that even reflective construction fails; every member is static.
     */
    private AppUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Returns a new mutable map on each call, seeded with the "sid" entry, so callers can add
     * their own parameters without affecting other calls.
     */
    public static Map<String, String> createParameters() {
        Map<String, String> parms = new HashMap<>();
        parms.put("sid", "revivalst");
        return parms;
    }

    public static String getAppName() {
        try {
            PackageManager packageManager = Application.getInstance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(Application.getInstance().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return Application.getInstance().getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // The Context only supplies the PackageManager; the package name and the resources
            // used to resolve the label still come from the global Application.
            PackageInfo packageInfo = packageManager.getPackageInfo(Application.getInstance().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return Application.getInstance().getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(Application.getInstance().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A missing package yields 0 rather than an exception, so 0 cannot be told apart from a real
     * failure by the caller.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(Application.getInstance().getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive values: 10dp at density 1.5
        // gives 15.5, which truncates to 15, and 10dp at density 1.55 gives 16.0, which becomes
        // 16.
        return (int) (dpValue * scale + 0.5f);
    }

}
