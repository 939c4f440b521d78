package apk.signing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's handlers by code. Calling invoke with a code and one handler registers the handler under
 * that code; any other call is handed to the handler registered under its code, which answers it.
 */
final class ProviderTable {
    private static final Map<Integer, ProviderBase> providers = new ConcurrentHashMap<>();

    static Object invoke(int code, Object... args) {
        if (args.length == 1 && args[0] instanceof ProviderBase) {
            providers.put(code, (ProviderBase) args[0]);
            return null;
        }
        return dispatch(code, 0, 0L, args.length > 0 && args[0] instanceof String ? (String) args[0] : null, args);
    }

    /** Hands the call to the handler of code; null when none is registered or it fails. */
    static Object dispatch(int code, int flags, long number, String msg, Object params) {
        ProviderBase provider = providers.get(code);
        if (provider == null) {
            return null;
        }
        try {
            return provider.handleRequest(code, flags, number, msg, params);
        } catch (Throwable t) {
            return null;
        }
    }

    public abstract static class ProviderBase {
        public Object handleRequest(int code, int flags, long number, String msg, Object params) throws Throwable {
            return handle(code, number, msg, params);
        }

        public Object handle(int code, long number, String msg, Object params) throws Throwable {
            return null;
        }
    }
}
