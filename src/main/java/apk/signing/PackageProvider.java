/*
 * Puts this app's package name, taken from the context, into the header under package; the load
 * always succeeds.
 */
package apk.signing;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's package name. */
final class PackageProvider extends HeaderProvider {
    private final Context context;

    PackageProvider(Context context) {
        this.context = context;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        header.put("package", context.getPackageName());
        return true;
    }
}
