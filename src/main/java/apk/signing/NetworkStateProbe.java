/*
 * Returns as a Boolean whether a network check through the Android ConnectivityManager succeeds.
 * The service name and both method names come from SdkInitializer.dispatch. The lookup uses
 * reflection, making both methods accessible before invoking them in turn. The handle arguments
 * are ignored.
 */
package apk.signing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Method;

final class NetworkStateProbe extends ProviderTable.ProviderBase {

    @Override
    public Object handle(final int code, final long number, final String msg, final Object params) throws Throwable {
        final Context context = AppContextHolder.getInstance().getContext();
        boolean isConnected = false;

        // A missing application context, a null NetworkInfo, or any Throwable from lookup,
        // reflection or the cast all give false instead of an error.
        if (context != null) {
            try {
                final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    (String) SdkInitializer.dispatch(16777217,
                        0,
                        0L,
                        "", new byte[]{}));

                final Method managerMethod =
                    connectivityManager.getClass().getDeclaredMethod((String) SdkInitializer.dispatch(16777217,
                        0,
                        0L,
                        "", new byte[]{}));
                managerMethod.setAccessible(true);
                final NetworkInfo networkInfo = (NetworkInfo) managerMethod.invoke(connectivityManager);

                if (networkInfo != null) {
                    final Method infoMethod = networkInfo.getClass().getDeclaredMethod((String) SdkInitializer.dispatch(16777217,
                        0,
                        0L,
                        "", new byte[]{}));
                    infoMethod.setAccessible(true);
                    isConnected = (Boolean) infoMethod.invoke(networkInfo);
                }
            } catch (Throwable t) {
                isConnected = false;
            }
        }
        return isConnected;
    }

}
