package apk.signing;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The advertising id, when one has been saved; the header does without it. */
final class OaidProvider extends HeaderProvider {
    private final Context context;

    OaidProvider(Context context) {
        this.context = context;
        optional = true;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        String oaid = DevicePreferences.get(context).getString("oaid", null);
        if (oaid != null) {
            header.put("oaid", oaid);
        }
        return oaid != null;
    }
}
