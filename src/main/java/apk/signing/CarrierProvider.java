/*
 * Reports the SIM network operator's name both into the header, as carrier, and as the answer to a
 * coded call dispatched through ProviderTable. Header loads use the context given at construction,
 * while coded calls use the one stored in AppContextHolder.
 */
package apk.signing;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

/** The SIM's carrier: for the device header, and as a handler of the SDK's core. */
final class CarrierProvider extends HeaderProvider {
    private final Context context;

    /**
     * Used when registered as a coded-call handler, where only handle runs and the context comes
     * from AppContextHolder instead.
     */
    CarrierProvider() {
        this(null);
    }

    CarrierProvider(Context context) {
        this.context = context;
        optional = true;
    }

    private String carrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service gives "" rather than null.
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    @Override
    public Object handle(int code, long number, String msg, Object params) throws Throwable {
        // Ignores every argument, and relies on SdkManager.init having already put a context into
        // AppContextHolder.
        return carrier(AppContextHolder.getInstance().getContext());
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        header.put("carrier", carrier(context));
        return true;
    }
}
