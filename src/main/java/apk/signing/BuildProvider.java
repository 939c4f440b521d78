/*
 * Copies the device maker, brand and model from android.os.Build into the header; it keeps no
 * state, so load always succeeds.
 */
package apk.signing;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's maker, brand and model. */
final class BuildProvider extends HeaderProvider {
    BuildProvider(Context context) {
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        header.put("device_manufacturer", Build.MANUFACTURER);
        header.put("device_brand", Build.BRAND);
        header.put("device_model", Build.MODEL);
        return true;
    }
}
