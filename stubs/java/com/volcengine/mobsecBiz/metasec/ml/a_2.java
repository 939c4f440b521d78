/* Stand-in for the security SDK (not served, not rebuilt): the members apk.signing calls. */
package com.volcengine.mobsecBiz.metasec.ml;

/** Initialises the security SDK. */
public class a_2 {
    static volatile boolean initialised;

    public static void a() {
        initialised = true;
    }
}
