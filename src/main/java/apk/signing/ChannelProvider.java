/*
 * Puts the install channel, read from the install SDK's app info, into the header under channel.
 */
package apk.signing;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The channel the app was installed from. */
final class ChannelProvider extends HeaderProvider {
    private final com.bytedance.bdinstall.m0 appInfo;

    ChannelProvider(Context context, com.bytedance.bdinstall.m0 appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        header.put("channel", appInfo.o());
        return true;
    }
}
