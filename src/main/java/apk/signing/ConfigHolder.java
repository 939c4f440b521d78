package apk.signing;

/**
 * Holds a string fetched once from SdkInitializer.dispatch when the class loads.
 */
public class ConfigHolder {
    private static final String key = (String) SdkInitializer.dispatch(16777217, 0, 0L, "",
            new byte[]{});

    public static String getKey() {
        return key;
    }
}
