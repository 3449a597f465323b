/*
 * Checks whether a package is installed by asking the PackageManager for its info; a
 * NameNotFoundException from that lookup means it is absent.
 */
package co.telnofen.bxsdkdemo;

import android.content.Context;
import android.content.pm.PackageManager;

public class Constants {

    /** True when the QQ app is installed. */
    public static boolean isQQClientAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
