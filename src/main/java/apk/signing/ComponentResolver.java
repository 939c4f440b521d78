package apk.signing;

/** Lets a host replace one of the SDK's components. */
interface ComponentResolver {
    <T> T resolve(Class<T> type, T fallback);
}
