package apk.signing;

import org.json.JSONException;
import org.json.JSONObject;

/** The app id the SDK was started with, and the app's own header fields kept by HeaderUpdater. */
final class InitParamsProvider extends HeaderProvider {
    private final com.bytedance.bdinstall.m0 appInfo;

    InitParamsProvider(com.bytedance.bdinstall.m0 appInfo, com.bytedance.bdinstall.t initParams) {
        this.appInfo = appInfo;
        alwaysUpdate = true;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        header.put("aid", appInfo.c());
        com.bytedance.bdinstall.a1.a(header, new JSONObject(appInfo.A().getString(HeaderUpdater.CUSTOM_HEADER, "{}")));
        return true;
    }
}
