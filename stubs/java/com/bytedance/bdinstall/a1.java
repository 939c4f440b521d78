/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class a1 {
    /** Whether id is a real id: not empty, not "0" and not "null". */
    public static boolean a(String id) {
        return id != null && !id.isEmpty() && !"0".equals(id) && !"null".equalsIgnoreCase(id);
    }

    /** Copies every field of from into to. */
    public static void a(JSONObject to, JSONObject from) {
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                to.put(key, from.get(key));
            }
        } catch (JSONException e) {
            s.a(e);
        }
    }

    public static void a(SharedPreferences preferences, String[] keys) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
