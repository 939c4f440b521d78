/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall.migrate;

import android.content.Context;

/** One-key migration: b() tells whether this install was migrated from another device; never here. */
public class a_2 {
    public a_2(Context context) {
    }

    public boolean b() {
        return false;
    }

    public void a() {
    }

    public static void a(Context context, String deviceId, boolean migrated) {
    }
}
