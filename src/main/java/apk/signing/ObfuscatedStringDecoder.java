package apk.signing;

/** The older name of SdkInitializer.dispatch, kept for its callers. */
final class ObfuscatedStringDecoder {
    static Object decode(int code, int flags, long number, String msg, Object params) {
        return SdkInitializer.dispatch(code, flags, number, msg, params);
    }
}
