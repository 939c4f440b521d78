package apk.signing;

import android.telephony.TelephonyManager;

/**
 * Answers a provider request with true only when a TelephonyManager is available from the stored
 * application context and reports SIM_STATE_READY; every other state gives false.
 */
final class SimStateHandler extends ProviderTable.ProviderBase {
    @Override
    public Object handle(int code, long number, String msg, Object params) throws Throwable {
        boolean ready = false;
        TelephonyManager manager = (TelephonyManager) AppContextHolder.getInstance().getContext().getApplicationContext()
                .getSystemService((String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}));
        if (manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            ready = true;
        }
        return ready;
    }
}
