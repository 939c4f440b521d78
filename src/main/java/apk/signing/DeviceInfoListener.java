package apk.signing;

import android.text.TextUtils;

/**
 * Receives device and install ID callbacks and forwards them to SdkManager.syncDeviceIds, but only
 * when both IDs are non-empty; the user agent, old IDs and ssid values are ignored.
 */
final class DeviceInfoListener implements com.bytedance.bdinstall.w {
    @Override
    public void a(String deviceID, String installID, String ua) {
        if (!TextUtils.isEmpty(deviceID) && !TextUtils.isEmpty(installID)) {
            SdkManager.syncDeviceIds(deviceID, installID);
        }
    }

    @Override
    public void a(boolean fromLocal, String oldDeviceID, String deviceID, String oldInstallID, String installID, String oldSSID, String ssid) {
        if (!TextUtils.isEmpty(deviceID) && !TextUtils.isEmpty(installID)) {
            SdkManager.syncDeviceIds(deviceID, installID);
        }
    }
}
