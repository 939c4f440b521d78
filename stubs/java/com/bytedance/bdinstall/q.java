/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

/** Keeps the device token that the install service gives. */
public class q {
    public void a(String token, t initParams) {
        s.a("device token " + token);
    }
}
