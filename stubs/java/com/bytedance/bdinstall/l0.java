/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

/** The device's ids: b() the device id, c() the install id. */
public class l0 {
    private String deviceId;
    private String installId;

    public String b() {
        return deviceId;
    }

    public String c() {
        return installId;
    }

    public void b(String clientUdid) {
    }

    public void c(String deviceId) {
        this.deviceId = deviceId;
    }

    public void d(String installId) {
        this.installId = installId;
    }

    public void e(String openUdid) {
    }

    public void f(String ssid) {
    }
}
