/*
 * Keeps a process-wide list of install SDK listeners and calls each one with the old and new
 * device id, install id and ssid after a registration answer.
 */
package apk.signing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the install SDK's listeners of the ids after each registration answer. */
public final class IdChangeDispatcher {
    private static final IdChangeDispatcher instance = new IdChangeDispatcher();
    /**
     * A copy-on-write list lets add run during a dispatch without an error; a dispatch already
     * running iterates the snapshot taken when it started.
     */
    private final List<com.bytedance.bdinstall.w> listeners = new CopyOnWriteArrayList<>();

    public static IdChangeDispatcher getInstance() {
        return instance;
    }

    public void add(com.bytedance.bdinstall.w listener) {
        // Duplicates are not filtered, so a listener added twice is called twice.
        listeners.add(listener);
    }

    void dispatch(boolean changed, String oldDid, String did, String oldIid, String iid, String oldSsid, String ssid) {
        for (com.bytedance.bdinstall.w listener : listeners) {
            listener.a(changed, oldDid, did, oldIid, iid, oldSsid, ssid);
        }
    }
}
