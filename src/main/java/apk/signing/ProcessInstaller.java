package apk.signing;

import android.content.Context;

/** The SDK's install in a process; nothing in this build needs more of it than the call. */
final class ProcessInstaller {
    static void install(Context context, String filter) {
    }
}
