/*
 * Puts the JVM's http.agent property into the header as user_agent when it is set; the part is
 * optional, so the header can load without it.
 */
package apk.signing;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The system's HTTP user agent. */
final class UserAgentProvider extends HeaderProvider {
    UserAgentProvider(Context context, com.bytedance.bdinstall.m0 appInfo) {
        optional = true;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        String userAgent = System.getProperty("http.agent");
        if (userAgent != null) {
            header.put("user_agent", userAgent);
        }
        // Returns false when the property is unset, so this part is not counted as ready.
        return userAgent != null;
    }
}
