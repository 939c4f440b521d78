/*
 * Puts the screen's density in dpi and its pixel resolution into the header, taken from the
 * display metrics of the context's resources.
 */
package apk.signing;

import android.content.Context;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/** The screen's density and resolution. */
final class DisplayProvider extends HeaderProvider {
    private final Context context;

    DisplayProvider(Context context) {
        this.context = context;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        header.put("density_dpi", metrics.densityDpi);
        // Height comes first: a portrait screen 1080 wide and 2340 tall gives "2340x1080". The
        // metrics follow the current orientation, so in landscape the two numbers swap.
        header.put("resolution", metrics.heightPixels + "x" + metrics.widthPixels);
        return true;
    }
}
