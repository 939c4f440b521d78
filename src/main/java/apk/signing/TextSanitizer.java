package apk.signing;

/**
 * Trims text and then turns single and double quotes, carriage returns and newlines into spaces,
 * so "a\n'b'" becomes "a  b " with the trailing space kept because trimming happens first; null or
 * empty input gives an empty string.
 */
public class TextSanitizer {
    static {
        String text = (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{});
    }

    public static String sanitize(String value) {
        if (value != null && value.length() > 0) {
            String sanitized = value.trim().replace('\'', ' ');
            sanitized = sanitized.replace('\"', ' ');
            sanitized = sanitized.replace('\r', ' ');
            sanitized = sanitized.replace('\n', ' ');
            return sanitized;
        } else {
            return "";
        }
    }
}
