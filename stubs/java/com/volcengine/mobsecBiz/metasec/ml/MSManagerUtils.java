/* Stand-in for the security SDK (not served, not rebuilt): the members apk.signing calls. */
package com.volcengine.mobsecBiz.metasec.ml;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One manager per app id, once the SDK is initialised (a_2.a()). */
public class MSManagerUtils {
    private static final Map<String, MSManager> managers = new ConcurrentHashMap<>();

    public static MSManager get(String appId) {
        return a_2.initialised ? managers.computeIfAbsent(appId, MSManager::new) : null;
    }
}
