package apk.signing;

import android.app.Application;
import android.content.Context;

/** Installs the SDK in this process when its name matches the filter, or in any process when none is given. */
final class ProcessInstaller {
    static volatile boolean installed;

    static void install(Context context, String filter) {
        installed = filter == null || filter.isEmpty() || filter.equals(Application.getProcessName());
    }
}
