package apk.signing;

import android.content.Context;

import org.json.JSONObject;

/** The advertising id: nothing in this build saves one, so the header does without it. */
final class OaidProvider extends HeaderProvider {
    OaidProvider(Context context) {
        optional = true;
    }

    @Override
    boolean load(JSONObject header) {
        return false;
    }
}
