/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

import android.content.Context;
import android.content.SharedPreferences;

/** The install options: app id, channel, context and package. */
public class m0 {
    int aid;
    String channel;
    Context context;
    String packageName;

    /** The main process's device id, for a sub-process; none here. */
    public String q() {
        return null;
    }

    public SharedPreferences A() {
        return context.getSharedPreferences("bdinstall_app_" + aid, Context.MODE_PRIVATE);
    }

    public String o() {
        return channel;
    }

    /** The app's version code. */
    public int i() {
        try {
            return (int) context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    public int c() {
        return aid;
    }

    public String d() {
        return packageName;
    }

    /** The event observer; none here. */
    public y t() {
        return null;
    }

    /** The language and region the app asks for; none here. */
    public String j() {
        return null;
    }

    public String l() {
        return null;
    }

    /** Whether one-key migration is detected; off here. */
    public boolean b() {
        return false;
    }
}
