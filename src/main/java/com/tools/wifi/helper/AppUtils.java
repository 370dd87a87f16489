/*
 * Lists installed packages that lack the system flag as AppEntity items, each labelled with its
 * loaded app label.
 */
package com.tools.wifi.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tools.wifi.entity.AppEntity;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    public static List<AppEntity> getAppList(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppEntity> list = new ArrayList<AppEntity>();
        // Flags 0 asks for no extra package details, only the basic PackageInfo.
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            // A set FLAG_SYSTEM bit marks an app installed in the system image, and such apps are
            // left out.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                list.add(new AppEntity(info.applicationInfo.loadLabel(pm).toString(), info.packageName));
            }
        }
        return list;
    }
}
