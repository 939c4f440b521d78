package apk.signing;

import android.util.Base64;

import com.volcengine.mobsecBiz.metasec.listener.ITokenObserver;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** What an app registers with SdkManager.register: its ids, versions, extra headers and token observers. */
public class SdkConfig {
    public String aid;
    public String appName;
    public String appKey;
    public String appVersion;
    public String channel;
    public String platform;
    public String osVersion;
    public String sdkVersion;
    public String language;
    public int flagA;
    public int flagB;
    public int flagC;
    public Map<String, String> headers = new HashMap<>();
    public Map<String, String> extras = new HashMap<>();
    public Set<ITokenObserver> tokenObservers = new HashSet<>();

    /** A value as the SDK's core receives it: its UTF-8 bytes in Base64, and "" for none. */
    String encode(String value) {
        return value == null ? "" : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
