package apk.signing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gates a request-code dispatcher behind a runtime permission and routes three codes to abstract
 * HTTP operations that subclasses implement. handleRequest first asks the app context whether the
 * current process and uid hold a permission whose name comes from SdkInitializer.dispatch. If they
 * do not, or if the check throws, it returns null before looking at the code. Codes 196609, 196610
 * and 196611 unpack params into postBytes, post and get, with msg as the URL, and any other code
 * goes to the ProviderBase implementation. The closeQuietly helpers let callers release streams in
 * finally blocks without an IOException escaping.
 */
public abstract class BaseDispatcher extends ProviderTable.ProviderBase {

    @Override
    public Object handleRequest(int code, int flags, long number, String msg, Object params) throws Throwable {
        String[] permissions = new String[]{
                (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{})
        };
        boolean permission = false;
        // A missing context or a failed lookup throws here and is swallowed, leaving permission
        // false so the request is refused with null.
        try {
            Context context = AppContextHolder.getInstance().getContext();
            permission = context.checkPermission(permissions[0], Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable ignore) {}
        if (!permission) {
            return null;
        }

        switch (code) {
            case 196609:{
                // params must be an Object[] of at least three elements: body bytes, sign and
                // token. A different shape throws ClassCastException or
                // ArrayIndexOutOfBoundsException to the caller.
                Object[] vals = (Object[]) params;
                return postBytes(msg, (byte[]) vals[0], (String) vals[1], (String) vals[2]);
            }
            case 196610:{
                Object[] vals = (Object[]) params;
                return post(msg, (String) vals[0], (String) vals[1]);
            }
            case 196611:{
                Object[] vals = (Object[]) params;
                return get(msg, (String) vals[0], (String) vals[1]);
            }
            default:
                return super.handleRequest(code, flags, number, msg, params);
        }
    }

    protected void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                String message = (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{});
            }
        }
    }

    protected void closeQuietly(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                String message = (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{});
            }
        }
    }

    public abstract Object[] post(String url, String content, String token);

    public abstract Object[] postBytes(String url, byte[] data, String sign, String token);

    public abstract Object[] get(String url, String filePath, String token);

}
