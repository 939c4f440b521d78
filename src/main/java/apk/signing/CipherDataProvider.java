/*
 * Gives the header a cdid that lasts across launches. The first load makes a random UUID and saves
 * it to the install preferences, and later loads read it back.
 */
package apk.signing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** The cdid: a random id of this install, kept in the install preferences. */
final class CipherDataProvider extends HeaderProvider {
    private final SharedPreferences preferences;

    CipherDataProvider(Context context, com.bytedance.bdinstall.m0 appInfo, com.bytedance.bdinstall.t initParams) {
        // The same preferences store that the install parameters also hand to DeviceIdProvider and
        // RegisterStarter.
        preferences = initParams.a(context);
        optional = true;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        String cdid = preferences.getString("cdid", null);
        // Null only on first use; apply updates the in-memory copy at once, so a second load in
        // this process reads the saved value.
        if (cdid == null) {
            cdid = UUID.randomUUID().toString();
            preferences.edit().putString("cdid", cdid).apply();
        }
        header.put("cdid", cdid);
        return true;
    }
}
