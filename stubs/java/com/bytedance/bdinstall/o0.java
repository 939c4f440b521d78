/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

/** The install service's address. */
public class o0 {
    final String url;

    private o0(String url) {
        this.url = url;
    }

    public static o0 a(String url) {
        return new o0(url);
    }
}
