/*
 * Writes the fixed os name "Android" together with Build's release string and integer API level;
 * it reads no other state and always reports loaded.
 */
package apk.signing;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The operating system's name, version and API level. */
final class OsProvider extends HeaderProvider {
    @Override
    boolean load(JSONObject header) throws JSONException {
        header.put("os", "Android");
        header.put("os_version", Build.VERSION.RELEASE);
        header.put("os_api", Build.VERSION.SDK_INT);
        return true;
    }
}
