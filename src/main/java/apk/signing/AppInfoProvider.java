/*
 * Fills the header's app_version and version_code from the package manager's entry for this app's
 * own package. Any failure in the lookup makes load report the part as not loaded instead of
 * throwing.
 */
package apk.signing;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's version name and code. */
final class AppInfoProvider extends HeaderProvider {
    private final Context context;

    AppInfoProvider(Context context, com.bytedance.bdinstall.m0 appInfo) {
        this.context = context;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            header.put("app_version", info.versionName);
            header.put("version_code", info.getLongVersionCode());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
