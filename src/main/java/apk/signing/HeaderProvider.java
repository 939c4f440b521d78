package apk.signing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts one part of the device header into the header object. ready is set once it has loaded;
 * alwaysUpdate makes it load on every loadHeader, optional lets the header count as loaded without it.
 */
abstract class HeaderProvider extends ProviderTable.ProviderBase {
    boolean ready;
    boolean alwaysUpdate;
    boolean optional;
    boolean syncFromSub;

    void prepare(JSONObject header) throws JSONException {
    }

    /** Returns true when its part is in the header. */
    abstract boolean load(JSONObject header) throws JSONException;
}
