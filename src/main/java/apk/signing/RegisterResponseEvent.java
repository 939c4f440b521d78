package apk.signing;

import org.json.JSONObject;

/** The install service's answer to a successful registration. */
public final class RegisterResponseEvent {
    public final JSONObject response;

    RegisterResponseEvent(JSONObject response) {
        this.response = response;
    }
}
