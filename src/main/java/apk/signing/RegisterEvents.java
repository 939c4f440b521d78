package apk.signing;

import org.greenrobot.eventbus.EventBus;

/** Hands the registration's events to whoever subscribes on EventBus. */
final class RegisterEvents {
    static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
