/*
 * Makes sure the device preferences hold a clientudid and an openudid, creating random ones only
 * where none is saved; calling it again leaves existing ids unchanged.
 */
package apk.signing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Gives a new device its client and open udids, once. */
final class DeviceInitializer {
    static void init(Context context, com.bytedance.bdinstall.t initParams, com.bytedance.bdinstall.m0 appInfo) {
        SharedPreferences preferences = DevicePreferences.get(context);
        if (preferences.getString("clientudid", null) == null) {
            preferences.edit().putString("clientudid", UUID.randomUUID().toString()).apply();
        }
        // Passing create=true makes UuidProvider save a new openudid if none exists.
        new UuidProvider(context).getOpenUdid(true);
    }
}
