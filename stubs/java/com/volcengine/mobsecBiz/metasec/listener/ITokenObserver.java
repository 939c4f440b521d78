/* Stand-in for the security SDK (not served, not rebuilt): the members apk.signing calls. */
package com.volcengine.mobsecBiz.metasec.listener;

/** Hears the token once it is loaded. */
public interface ITokenObserver {
    void onTokenLoaded(String token);
}
