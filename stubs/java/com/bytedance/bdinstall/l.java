/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

import android.content.Context;

/** The builder of the install options. */
public class l {
    private final m0 options = new m0();

    public l a(int aid) {
        options.aid = aid;
        return this;
    }

    public l b(String channel) {
        options.channel = channel;
        return this;
    }

    public l a(Context context) {
        options.context = context;
        return this;
    }

    public l a(String packageName) {
        options.packageName = packageName;
        return this;
    }

    /** A provider the install SDK may ask; this stand-in keeps none. */
    public l a(Object provider) {
        return this;
    }

    public m0 a() {
        return options;
    }
}
