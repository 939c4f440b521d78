package apk.signing;

import android.content.Context;

import com.volcengine.mobsecBiz.metasec.ml.MSManager;
import com.volcengine.mobsecBiz.metasec.ml.MSManagerUtils;

/** The manager of one registered app: it hands ids and reports to the security SDK and asks the core for tokens. */
final class SdkSession implements SdkManager.SecurityManager {
    private final SdkConfig config;
    private final Long handle;

    SdkSession(SdkConfig config, Context context, Long handle) {
        this.config = config;
        this.handle = handle;
    }

    /** The security SDK's manager of this app, once that SDK is initialised. */
    private MSManager manager() {
        return MSManagerUtils.get(config.aid);
    }

    @Override
    public void setBDDeviceID(String did) {
        MSManager manager = manager();
        if (manager != null) {
            manager.setBDDeviceID(did);
        }
    }

    @Override
    public void setInstallID(String iid) {
        MSManager manager = manager();
        if (manager != null) {
            manager.setInstallID(iid);
        }
    }

    @Override
    public String getToken() {
        return (String) ProviderTable.invoke(67108868, String.valueOf(handle));
    }

    @Override
    public void report(String event) {
        MSManager manager = manager();
        if (manager != null) {
            manager.report(event);
        }
    }

    @Override
    public void setCollectMode(int mode) {
    }
}
