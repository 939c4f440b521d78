/*
 * Stand-in for the OAID SDK (not served): it answers with an id made from the app's package and the
 * device's Android id, the same on every call.
 */
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Main {
    public interface Listener {
        void handler(String id);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.handler(UUID.nameUUIDFromBytes((context.getPackageName() + androidId).getBytes(StandardCharsets.UTF_8)).toString());
    }
}
