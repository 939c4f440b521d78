/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

/** The device's ids: b() the device id, c() the install id. */
public class l0 {
    private String deviceId;
    private String installId;
    private String clientUdid;
    private String openUdid;
    private String ssid;

    public String b() {
        return deviceId;
    }

    public String c() {
        return installId;
    }

    public void b(String clientUdid) {
        this.clientUdid = clientUdid;
    }

    public void c(String deviceId) {
        this.deviceId = deviceId;
    }

    public void d(String installId) {
        this.installId = installId;
    }

    public void e(String openUdid) {
        this.openUdid = openUdid;
    }

    public void f(String ssid) {
        this.ssid = ssid;
    }
}
