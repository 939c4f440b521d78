/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

import org.json.JSONObject;

/** Hears the SDK's events. */
public interface y {
    void a(String event, JSONObject params);
}
