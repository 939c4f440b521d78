package apk.signing;

import org.json.JSONObject;

/** The device header after a change. */
public final class HeaderChangedEvent {
    public final JSONObject header;

    HeaderChangedEvent(JSONObject header) {
        this.header = header;
    }
}
