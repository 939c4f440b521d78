/*
 * Implements IdStorage on the shared preferences store it is given, keeping each id as a string
 * under its own key.
 */
package apk.signing;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the device's ids in shared preferences. */
final class PreferenceIdStorage implements IdStorage {
    private final SharedPreferences preferences;

    PreferenceIdStorage(Context context, SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String get(String key) {
        // Returns null when the key is absent, which DeviceIdProvider uses to skip that id.
        return preferences.getString(key, null);
    }

    @Override
    public void put(String key, String value) {
        // apply writes to disk in the background, but a following get already sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
