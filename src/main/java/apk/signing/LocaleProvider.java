/*
 * Writes the device's first configured locale as language and region. alwaysUpdate makes it reload
 * on every header load, so a change of system language shows up.
 */
package apk.signing;

import android.content.Context;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's language and region. */
final class LocaleProvider extends HeaderProvider {
    private final Context context;

    LocaleProvider(Context context) {
        this.context = context;
        alwaysUpdate = true;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        // Entry 0 is the top preferred locale; for example en_US gives "en" and "US".
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        header.put("language", locale.getLanguage());
        header.put("region", locale.getCountry());
        return true;
    }
}
