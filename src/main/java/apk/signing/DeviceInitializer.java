package apk.signing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Gives a new device its client and open udids, once. */
final class DeviceInitializer {
    static void init(Context context, com.bytedance.bdinstall.t initParams, com.bytedance.bdinstall.m0 appInfo) {
        SharedPreferences preferences = DevicePreferences.get(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (preferences.getString("clientudid", null) == null) {
            editor.putString("clientudid", UUID.randomUUID().toString());
        }
        if (preferences.getString("openudid", null) == null) {
            editor.putString("openudid", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        }
        editor.apply();
    }
}
