/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

import android.content.Context;
import android.content.SharedPreferences;

/** The install parameters: the service, and whether openudid is left out. */
public class t {
    final o0 service;
    private final boolean noOpenUdid;

    public t(o0 service, boolean noOpenUdid, boolean unused) {
        this.service = service;
        this.noOpenUdid = noOpenUdid;
    }

    public SharedPreferences a(Context context) {
        return context.getSharedPreferences("bdinstall_params", Context.MODE_PRIVATE);
    }

    public boolean c() {
        return noOpenUdid;
    }
}
