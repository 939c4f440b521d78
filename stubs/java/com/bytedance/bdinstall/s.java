/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

import android.util.Log;

/** The SDK's log; a turns on its detailed lines. */
public class s {
    public static boolean a = false;

    public static void a(String msg) {
        Log.d("bdinstall", msg);
    }

    public static void a(Throwable t) {
        Log.e("bdinstall", "", t);
    }

    public static void b(String msg, Throwable t) {
        Log.i("bdinstall", msg, t);
    }

    public static void c(String msg, Throwable t) {
        Log.w("bdinstall", msg, t);
    }
}
