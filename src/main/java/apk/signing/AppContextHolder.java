package apk.signing;

import android.content.Context;

/** The application context the SDK works with, set once by SdkManager.init. */
final class AppContextHolder {
    private static final AppContextHolder instance = new AppContextHolder();
    private volatile Context context;

    static AppContextHolder getInstance() {
        return instance;
    }

    Context getContext() {
        return context;
    }

    void setContext(Context context) {
        this.context = context;
    }
}
