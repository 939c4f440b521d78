/*
 * Sets access to wifi, mobile or none from the active network. It reloads on every header load
 * because connectivity changes, and it is optional.
 */
package apk.signing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** How the device is connected: wifi, mobile or none. */
final class NetworkProvider extends HeaderProvider {
    private final Context context;

    NetworkProvider(Context context) {
        this.context = context;
        alwaysUpdate = true;
        optional = true;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or one that is not connected, gives "none"; any connected type other
        // than wifi, ethernet for example, counts as "mobile".
        String access = info == null || !info.isConnected() ? "none"
                : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        header.put("access", access);
        return true;
    }
}
