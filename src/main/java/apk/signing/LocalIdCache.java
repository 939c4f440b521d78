package apk.signing;

import android.content.Context;

/** The ids cached outside the registration preferences. */
final class LocalIdCache {
    static void clear(Context context) {
        context.getSharedPreferences("local_id_cache", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
