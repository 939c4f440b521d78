/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall.oaid;

import android.content.Context;

/** The advertising id cache; a() clears it. */
public class j {
    private final Context context;

    private j(Context context) {
        this.context = context;
    }

    public static j a(Context context) {
        return new j(context);
    }

    public void a() {
        context.getSharedPreferences("bdinstall_oaid", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
