/*
 * Binds to a service chosen by names from SdkInitializer.dispatch, waits for its binder, reads a
 * token through ServiceTokenProxy and passes it to the caller's callback. The binder reaches the
 * waiting thread through a one-slot queue. The connection is always unbound once the bind
 * succeeded.
 */
package apk.signing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class ServiceBinderConnector {

    private final Context context;

    /**
     * Holds one binder at most; a second put from onServiceConnected would block until the first
     * is taken.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                binderQueue.put(iBinder);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public ServiceBinderConnector(Context context) {
        this.context = context;
    }

    /**
     * Synchronous: take() waits with no timeout until onServiceConnected runs. Android delivers
     * that callback on the main thread, so calling this from the main thread would wait forever.
     * If bindService fails, nothing happens and the callback is never called.
     */
    public void queryIdentifier(VendorIdProvider.Callback vendorIdProxyCallback) {
        try {
            // The result is discarded and any exception, such as a missing package, is swallowed,
            // so the bind is attempted regardless.
            this.context.getPackageManager().getPackageInfo((String) SdkInitializer.dispatch(16777217,
                    0,
                    0L,
                    "", new byte[]{}), 0);
        } catch (Exception ignored) {
        }
        Intent intent = new Intent();

        intent.setAction((String) SdkInitializer.dispatch(16777217,
                0,
                0L,
                "", new byte[]{}));

        intent.setComponent(new ComponentName((String) SdkInitializer.dispatch(16777217,
                0,
                0L,
                "", new byte[]{}), (String) SdkInitializer.dispatch(16777217,
                0,
                0L,
                "", new byte[]{})));

        boolean bound = this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
        if (bound) {
            try {
                IBinder binder = this.binderQueue.take();
                ServiceTokenProxy serviceTokenProxy = new ServiceTokenProxy(binder);
                String token = serviceTokenProxy.fetchToken();
                if (vendorIdProxyCallback != null) {
                    vendorIdProxyCallback.onResult(token);
                }
            } catch (Exception ignored) {
            } finally {
                this.context.unbindService(this.connection);
            }
        }
    }
}
