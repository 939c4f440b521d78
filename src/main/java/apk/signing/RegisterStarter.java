package apk.signing;

import android.content.Context;

/** Marks when registration started, in the install preferences. */
final class RegisterStarter {
    static void start(Context context, com.bytedance.bdinstall.t initParams, com.bytedance.bdinstall.m0 appInfo) {
        initParams.a(context).edit().putLong("register_start_time", System.currentTimeMillis()).apply();
    }
}
