/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

/** Hears the device's ids. */
public interface w {
    void a(String deviceID, String installID, String ua);

    void a(boolean fromLocal, String oldDeviceID, String deviceID, String oldInstallID, String installID, String oldSSID, String ssid);
}
