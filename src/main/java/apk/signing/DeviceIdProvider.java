/*
 * Copies any saved bd_did, install_id and ssid from the install preferences into the header.
 * Missing keys are skipped and load still returns true, so a fresh install with no ids counts as
 * loaded.
 */
package apk.signing;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The device id, install id and ssid saved from earlier registrations. */
final class DeviceIdProvider extends HeaderProvider {
    private final IdStorage storage;

    DeviceIdProvider(Context context, com.bytedance.bdinstall.m0 appInfo, com.bytedance.bdinstall.t initParams) {
        storage = new PreferenceIdStorage(context, initParams.a(context));
        optional = true;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        for (String key : new String[]{"bd_did", "install_id", "ssid"}) {
            String value = storage.get(key);
            // JSONObject.put with a null value removes the key, so skipping null keeps an id
            // already in the header from being wiped.
            if (value != null) {
                header.put(key, value);
            }
        }
        return true;
    }
}
