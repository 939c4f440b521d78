package apk.signing;

/** The device's ids once it has both a device id and an install id. */
public final class DeviceInfoEvent {
    public final com.bytedance.bdinstall.l0 deviceInfo;

    DeviceInfoEvent(com.bytedance.bdinstall.l0 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
