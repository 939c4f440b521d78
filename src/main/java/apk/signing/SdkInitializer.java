package apk.signing;

/**
 * The SDK's entry for coded calls. Code 16777217 reads one of the SDK's hidden texts: their content is
 * not in this source, so it answers with the text it is given. Every other code goes to ProviderTable.
 */
public final class SdkInitializer {
    public static Object dispatch(int code, int flags, long number, String msg, Object params) {
        if (code == 16777217) {
            return msg;
        }
        return ProviderTable.dispatch(code, flags, number, msg, params);
    }
}
