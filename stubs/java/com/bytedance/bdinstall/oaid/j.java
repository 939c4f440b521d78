/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall.oaid;

import android.content.Context;

/** The advertising id cache; a() clears it, and this build caches none. */
public class j {
    public static j a(Context context) {
        return new j();
    }

    public void a() {
    }
}
