/* Stand-in for the security SDK (not served, not rebuilt): the members apk.signing calls. */
package com.volcengine.mobsecBiz.metasec.ml;

import android.util.Log;

/** The security manager of one app: it keeps the ids it is given and logs each report with them. */
public class MSManager {
    private final String appId;
    private String deviceId;
    private String installId;

    MSManager(String appId) {
        this.appId = appId;
    }

    public void setBDDeviceID(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setInstallID(String installId) {
        this.installId = installId;
    }

    public void report(String event) {
        Log.i("MSManager", appId + " " + event + " did=" + deviceId + " iid=" + installId);
    }
}
