/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

import android.content.Context;

/** Clears the SDK's cached device data after a migration; this build caches none. */
public class n {
    public static void a(Context context) {
    }
}
