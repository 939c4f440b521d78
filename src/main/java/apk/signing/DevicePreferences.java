/*
 * Opens the private device_register_prefs store, where DeviceInitializer writes the udids and
 * UuidProvider reads them.
 */
package apk.signing;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences of device registration. */
final class DevicePreferences {
    static SharedPreferences get(Context context) {
        return context.getSharedPreferences("device_register_prefs", Context.MODE_PRIVATE);
    }
}
