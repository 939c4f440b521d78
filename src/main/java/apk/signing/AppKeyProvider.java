package apk.signing;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's package as the install SDK was given it. */
final class AppKeyProvider extends HeaderProvider {
    private final com.bytedance.bdinstall.m0 appInfo;

    AppKeyProvider(com.bytedance.bdinstall.m0 appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        header.put("app_package", appInfo.d());
        return true;
    }
}
