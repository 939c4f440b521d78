/*
 * Reads the clientudid and openudid from the device preferences, and can create the openudid on
 * demand. As a header part it reports loaded only once a clientudid exists, which
 * DeviceInitializer creates.
 */
package apk.signing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's client and open udids, which DeviceInitializer makes. */
public final class UuidProvider extends HeaderProvider implements UdidSource {
    private final Context context;

    public UuidProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getClientUdid() {
        return DevicePreferences.get(context).getString("clientudid", null);
    }

    @Override
    public String getOpenUdid(boolean create) {
        SharedPreferences preferences = DevicePreferences.get(context);
        String openUdid = preferences.getString("openudid", null);
        if (openUdid == null && create) {
            // A random UUID without dashes is 32 hex digits, and only the first 16 are kept.
            openUdid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            preferences.edit().putString("openudid", openUdid).apply();
        }
        return openUdid;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        String clientUdid = getClientUdid();
        header.put("clientudid", clientUdid);
        // create is false here, so a header load never makes an openudid; a null value leaves the
        // key out of the header.
        header.put("openudid", getOpenUdid(false));
        // Only the clientudid decides readiness, so a missing openudid does not hold up loading.
        return clientUdid != null;
    }
}
