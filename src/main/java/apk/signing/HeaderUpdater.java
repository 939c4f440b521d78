package apk.signing;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the app's own header fields: a patch is merged into them, and InitParamsProvider puts them in the header. */
final class HeaderUpdater {
    static final String CUSTOM_HEADER = "header_custom";
    private final com.bytedance.bdinstall.m0 appInfo;

    HeaderUpdater(com.bytedance.bdinstall.m0 appInfo) {
        this.appInfo = appInfo;
    }

    void update(JSONObject patch, com.bytedance.bdinstall.t initParams) throws JSONException {
        SharedPreferences preferences = appInfo.A();
        JSONObject custom = new JSONObject(preferences.getString(CUSTOM_HEADER, "{}"));
        com.bytedance.bdinstall.a1.a(custom, patch);
        preferences.edit().putString(CUSTOM_HEADER, custom.toString()).apply();
    }
}
