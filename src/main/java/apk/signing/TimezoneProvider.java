/*
 * Writes the default time zone's id, and its raw offset in whole hours. alwaysUpdate makes it
 * reload on every header load.
 */
package apk.signing;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's time zone and its offset in hours. */
final class TimezoneProvider extends HeaderProvider {
    TimezoneProvider() {
        alwaysUpdate = true;
    }

    @Override
    boolean load(JSONObject header) throws JSONException {
        TimeZone zone = TimeZone.getDefault();
        header.put("tz_name", zone.getID());
        // Integer division truncates, and the raw offset leaves out daylight saving: an offset of
        // 19800000 ms gives 5, not 5.5.
        header.put("timezone", zone.getRawOffset() / 3600000);
        return true;
    }
}
