/*
 * Builds and keeps a device header, a JSONObject that a set of HeaderProvider objects fill, and
 * stores the ids a registration response returns. The constructor hands runInit to u.a. runInit
 * runs the one-time migration or initialization, then releases any thread blocked in
 * getDeviceInfo. loadHeader runs the providers that are not yet ready and swaps in a new header.
 * saveRegisterInfo merges returned ids into the header, the id storage and preferences, then posts
 * events. The header is replaced as a whole, never changed in place, so a JSONObject already
 * returned by getHeader stays a stable snapshot.
 */
package apk.signing;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manage fetching, caching, and reporting of user device identification data.
 */
public class DeviceRegistrar implements Registrar {
    /**
     * Replaced as a whole under synchronized(this) by loadHeader, saveRegisterInfo and
     * updateHeader; readers take the current reference without locking.
     */
    private JSONObject header;
    /**
     * True after the last loadHeader pass if every provider was ready or optional.
     */
    private boolean headerLoaded;

    protected final Context context;
    protected final com.bytedance.bdinstall.m0 appInfo;

    // Each type should only be allowed to have one info provider
    private final Map<Class<?>, HeaderProvider> providers = new LinkedHashMap<Class<?>, HeaderProvider>(32);
    /**
     * Guards the one-time full provider registration in loadHeader; read and written only while
     * holding the providers lock.
     */
    private boolean providersInitialized = false;

    // for init.
    private com.bytedance.bdinstall.t initParams;
    /**
     * Set only by runInit's finally block; getDeviceInfo waits on headerLock until it is true.
     */
    private volatile boolean initDone = false;
    private final Object headerLock = new Object();
    /**
     * Lets triggerSync call RegisterStarter.start at most once; initialize calls it directly and
     * ignores this flag.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);

    private final HeaderUpdater headerUpdater;

    /**
     * Grows after loadHeader passes where required providers failed with SecurityException; past
     * 10, such providers are forced ready so they stop being retried.
     */
    private int retryCount = 0;

    /**
     * Holds bd_did, install_id and ssid; replaced whenever initialize receives new init
     * parameters.
     */
    private IdStorage storage;

    public DeviceRegistrar(Context context, com.bytedance.bdinstall.m0 appInfo,
                           com.bytedance.bdinstall.t initParams) {
        this.context = context;
        this.initParams = initParams;
        this.appInfo = appInfo;
        this.header = new JSONObject();
        this.headerUpdater = new HeaderUpdater(appInfo);

        // Storage must exist before runInit, because runInit can read the device id through
        // getDeviceId during migration.
        storage = createStorage(context, initParams);

        com.bytedance.bdinstall.u.a(new Runnable() {
            @Override
            public void run() {
                runInit();
            }
        });
    }

    /**
     * A ComponentResolver registered in ServiceLocator may supply its own IdStorage; otherwise, or
     * if it returns the fallback, ids live in PreferenceIdStorage over initParams.a(context).
     */
    private IdStorage createStorage(Context context, com.bytedance.bdinstall.t initParams) {
        ComponentResolver configFactory = ServiceLocator.get(ComponentResolver.class);
        IdStorage fallback = new PreferenceIdStorage(context, initParams.a(context));
        if (configFactory != null) {
            return configFactory.resolve(IdStorage.class, fallback);
        } else {
            return fallback;
        }
    }

    private String getDeviceId() {
        return storage.get("bd_did");
    }

    /**
     * Rebinds storage and init parameters, then registers four providers. LinkedHashMap keeps a
     * key's first insertion position, so when loadHeader later puts these same classes again, they
     * are replaced but still run first. With goEarlyInit, the header is loaded and announced at
     * once; notifyDeviceInfo then blocks until runInit has finished.
     */
    public void initialize(com.bytedance.bdinstall.t initParams, final boolean goEarlyInit) {
        this.initParams = initParams;
        this.storage = createStorage(context, initParams);

        RegisterStarter.start(context, initParams, appInfo);
        synchronized (providers) {
            providers.put(InitParamsProvider.class, new InitParamsProvider(appInfo, initParams));
            providers.put(DeviceIdProvider.class, new DeviceIdProvider(context, appInfo, initParams));
            providers.put(CipherDataProvider.class, new CipherDataProvider(context, appInfo, initParams));
            providers.put(UuidProvider.class, new UuidProvider(context));
        }

        // Resets register_time to 0 in the preferences from initParams.a(context), using apply, so
        // the write is asynchronous.
        initParams.a(context).edit().putLong("register_time", 0).apply();
        if (goEarlyInit) {
            loadHeader();
            RegisterEvents.post(new HeaderChangedEvent(header));
            notifyDeviceInfo();
        }
    }

    /**
     * Blocks the caller until runInit has completed, then reads each id fresh from storage and
     * preferences. Missing device and install ids become empty strings, while the udids and ssid
     * can stay null.
     */
    public com.bytedance.bdinstall.l0 getDeviceInfo() {
        synchronized (headerLock) {
            while (!initDone) {
                try {
                    // 应该确保正常情况下可以set，否则永远wait
                    headerLock.wait();
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop goes back to waiting, so the interrupt
                    // cannot end the wait.
                    com.bytedance.bdinstall.s.a(e);
                }
            }
        }

        String did = this.getDeviceId();
        String iid = storage.get("install_id");
        String openUdid = DevicePreferences.get(context).getString("openudid", null);
        String clientUdid = DevicePreferences.get(context).getString("clientudid", null);
        String serialNumber = storage.get("ssid");
        com.bytedance.bdinstall.l0 deviceInfo = new com.bytedance.bdinstall.l0();
        deviceInfo.c(TextUtils.isEmpty(did) ? "" : did);
        deviceInfo.d(TextUtils.isEmpty(iid) ? "" : iid);
        deviceInfo.b(clientUdid);
        deviceInfo.e(openUdid);
        deviceInfo.f(serialNumber);

        return deviceInfo;
    }

    /**
     * Returns 0 when either id is missing from the header. Returns 1 when dr_install_vc equals the
     * header's version_code, and 2 otherwise. The header default of -1 differs from the preference
     * default of 0, so a header without version_code gives 2 even if nothing was ever stored.
     */
    public int getInstallState() {
        final String did = header.optString("device_id", "");
        final String iid = header.optString("install_id", "");
        boolean hasDid = com.bytedance.bdinstall.a1.a(did) || com.bytedance.bdinstall.a1.a(header
                .optString("bd_did", ""));

        // is id exist
        boolean hasInstallId = com.bytedance.bdinstall.a1.a(iid);

        if (hasDid && hasInstallId) {

            long vc = DevicePreferences.get(context).getLong("dr_install_vc", 0);

            if (vc == header.optLong("version_code", -1)) {
                return 1;
            } else {
                // install with new versionCode
                return 2;
            }
        }
        return 0;
    }

    /**
     * Both sides default to 0 here, so with no stored value and no version_code in the header this
     * returns false, unlike getInstallState.
     */
    public boolean isInstallVersionChanged() {
        return DevicePreferences.get(context).getLong("dr_install_vc", 0) !=
                header.optLong("version_code", 0);
    }

    public JSONObject getHeader() {
        return header;
    }

    /**
     * Returns whether every provider ended ready or optional. The result can be false while the
     * header still holds whatever data the providers did load.
     */
    public boolean loadHeader() {
        synchronized (providers) {
            // The full provider list is registered only once; classes already added by initialize
            // keep their earlier iteration position but get new instances.
            if (!providersInitialized) {
                providersInitialized = true;
                providers.put(PackageProvider.class, new PackageProvider(context));
                providers.put(CipherDataProvider.class, new CipherDataProvider(context, appInfo, initParams));
                providers.put(BuildProvider.class, new BuildProvider(context));
                providers.put(DisplayProvider.class, new DisplayProvider(context));
                providers.put(LocaleProvider.class, new LocaleProvider(context));
                providers.put(AppInfoProvider.class, new AppInfoProvider(context, appInfo));
                providers.put(OsProvider.class, new OsProvider());
                providers.put(InitParamsProvider.class, new InitParamsProvider(appInfo, initParams));
                providers.put(NetworkProvider.class, new NetworkProvider(context));
                providers.put(CarrierProvider.class, new CarrierProvider(context));
                providers.put(DeviceIdProvider.class, new DeviceIdProvider(context, appInfo, initParams));
                providers.put(UuidProvider.class, new UuidProvider(context));
                providers.put(ChannelProvider.class, new ChannelProvider(context, appInfo));
                providers.put(OaidProvider.class, new OaidProvider(context));
                providers.put(AppKeyProvider.class, new AppKeyProvider(appInfo));
                providers.put(TimezoneProvider.class, new TimezoneProvider());
                providers.put(UserAgentProvider.class, new UserAgentProvider(context, appInfo));
            }
        }

        synchronized (this) {
            final JSONObject old = header;
            // Providers write into a new object passed with the old header to a1.a, so a failing
            // provider never leaves a half-updated shared header.
            JSONObject header = new JSONObject();
            com.bytedance.bdinstall.a1.a(header, old);

            int errorLoad = 0;  // provider中抛出异常的数量
            int errorNotIgnore = 0;

            boolean headerLoaded = true;
            for (HeaderProvider provider : providers.values()) {
                // A provider runs when it has never become ready, when it is marked alwaysUpdate,
                // or when needSyncFromSub selects it.
                boolean isFirst = !provider.ready || provider.alwaysUpdate;
                if (isFirst || needSyncFromSub(provider)) {
                    try {
                        provider.prepare(header);
                        provider.ready = provider.load(header);
                    } catch (JSONException e) {
                        com.bytedance.bdinstall.s.a(e);
                    } catch (SecurityException e) {
                        if (!provider.optional) {
                            errorLoad++;
                            com.bytedance.bdinstall.s.c("loadHeader, " + retryCount, e);
                            // After more than 10 retries, a required provider that keeps throwing
                            // SecurityException is marked ready, so it stops blocking
                            // headerLoaded.
                            if (!provider.ready && retryCount > 10) {
                                provider.ready = true;
                            }
                        }
                    }

                    // Counts required providers still not ready after this attempt, for whatever
                    // reason, so it can be compared with errorLoad.
                    if (!provider.ready && !provider.optional) {
                        errorNotIgnore++;
                    }

                }
                headerLoaded = headerLoaded && (provider.ready || provider.optional);
            }

            this.header = header;
            this.headerLoaded = headerLoaded;
            if (com.bytedance.bdinstall.s.a) {
                com.bytedance.bdinstall.s.a("loadHeader, " + headerLoaded + ", " + retryCount + ", " + this.header.toString());
            } else {
                com.bytedance.bdinstall.s.b("loadHeader, " + headerLoaded + ", " + retryCount, null);
            }

            // The retry count rises only when every not-ready required provider failed through
            // SecurityException. Example: two such providers fail with retryCount 3, so errorLoad
            // = errorNotIgnore = 2 and retryCount becomes 4. If getInstallState is not 0 it
            // becomes 14, and the next failing pass forces those providers ready.
            if (errorLoad > 0 && errorLoad == errorNotIgnore) {
                retryCount++;
                if (getInstallState() != 0) {
                    retryCount += 10;
                }
            }
        }

        return headerLoaded;
    }

    /**
     * True only for providers flagged syncFromSub, and only when a1.a rejects appInfo.q().
     */
    private boolean needSyncFromSub(HeaderProvider provider) {
        boolean sync = !com.bytedance.bdinstall.a1.a(appInfo.q()) && provider.syncFromSub;

        if (com.bytedance.bdinstall.s.a) {
            com.bytedance.bdinstall.s.a("needSyncFromSub " + provider + " " + sync);
        }
        return sync;
    }

    /**
     * Save device registration info.
     *
     * @param response query response.
     * @return true if the response holds valid ids.
     */
    public boolean saveRegisterInfo(JSONObject response, com.bytedance.bdinstall.t initParams,
                                    UdidSource udidSource) {
        // The returned value is true only when the response yields both an install id and a device
        // id plus extra field that a1.a accepts. Header, storage and preference updates happen
        // even when registration counts as failed.
        String deviceId = response.optString("bd_did", "");
        String iid = response.optString("install_id_str", "");
        String token = response.optString("device_token", "");
        String ssid = response.optString("ssid", "");
        String extraField = response.optString("", "");
        response.optInt("new_user", 0);

        if (com.bytedance.bdinstall.s.a) {
            com.bytedance.bdinstall.s.a("saveRegisterInfo, " + deviceId + ", " + iid + ", " + ssid +
                    ", " +
                    "" + ", " + extraField + ", " + response);
        }

        final boolean success = com.bytedance.bdinstall.a1.a(deviceId);
        final boolean iidSuccess = com.bytedance.bdinstall.a1.a(iid);
        boolean extraValid = com.bytedance.bdinstall.a1.a(extraField);

        final SharedPreferences.Editor appEditor = this.appInfo.A().edit();
        final SharedPreferences settings = DevicePreferences.get(context);
        final SharedPreferences.Editor pref = settings.edit();

        boolean registered = false;
        try {
            final boolean ssidSuccess = com.bytedance.bdinstall.a1.a(ssid);

            // The version code is stored only when it differs from the header's current
            // version_code, which is what getInstallState and isInstallVersionChanged later
            // compare against.
            final long old_vc = settings.getLong("dr_install_vc", 0);
            // may be changed
            final long new_vc = this.header.optLong("version_code", 0);
            if (old_vc != new_vc) {
                pref.putLong("dr_install_vc", new_vc);
            }

            pref.putString("dr_channel", this.appInfo.o());
            pref.putString("", String.valueOf(this.appInfo.i()));

            // A response lacking an accepted device id or extra field is reported to the observer
            // as tt_fetch_did_error, but processing continues.
            registered = success && extraValid;
            if (!registered) {
                JSONObject payload = new JSONObject();
                payload.put("response", response);
                com.bytedance.bdinstall.y observer = this.appInfo.t();
                if (observer != null) {
                    observer.a("tt_fetch_did_error",
                            payload);
                }
            }

            // device id.
            final String oldDeviceId = getDeviceId();
            if (com.bytedance.bdinstall.s.a) {
                com.bytedance.bdinstall.s.a("" + oldDeviceId + "" + deviceId + "" + success);
            }
            // headerChanged: header content changed; idChanged: any id changed
            boolean headerChanged = false;
            boolean idChanged = false;
            if (success) {
                // The header and storage are updated only when the returned id differs from the
                // header's bd_did. The storage value read above is compared separately below,
                // because the two can disagree.
                if (!deviceId.equals(this.header.optString("bd_did"))) {
                    headerChanged = true;
                    idChanged = true;

                    synchronized (this) {
                        final JSONObject header = this.header;
                        JSONObject newHeader = new JSONObject();
                        com.bytedance.bdinstall.a1.a(newHeader, header);
                        newHeader.put("bd_did", deviceId);
                        this.header = newHeader;
                    }
                    storage.put("bd_did", deviceId);
                }
                if (!deviceId.equals(oldDeviceId)) {
                    idChanged = true;
                    // did_change is reported only when a previous non-empty id existed, not on
                    // first registration.
                    if (!TextUtils.isEmpty(oldDeviceId)) {
                        String clientUdid = udidSource.getClientUdid();

                        JSONObject patch = new JSONObject();
                        patch.put("old_id", oldDeviceId);
                        patch.put("new_id", deviceId);
                        // This reads the field initParams, not the method parameter of the same
                        // name.
                        if (!this.initParams.c()) {
                            patch.put("openudid", udidSource.getOpenUdid(true));
                        }

                        patch.put("clientudid", clientUdid);
                        com.bytedance.bdinstall.y observer = this.appInfo.t();
                        if (observer != null) {
                            observer.a("did_change", patch);
                        }
                    }
                }
            }

            // iid.
            final String oldIid = this.header.optString("install_id", "");
            boolean iidChanged = false;
            if (iidSuccess) {
                iidChanged = updateHeader("install_id", iid);
                if (iidChanged) {
                    storage.put("install_id", iid);
                    if (!TextUtils.isEmpty(oldIid)) {
                        JSONObject patch = new JSONObject();
                        patch.put("old_id", oldIid);
                        patch.put("new_id", iid);
                        com.bytedance.bdinstall.y observer = this.appInfo.t();
                        if (observer != null) {
                            observer.a("iid_change", patch);
                        }
                    }
                    headerChanged = true;
                    idChanged = true;
                }
            }
            if (success) appEditor.putString("device_id", deviceId);
            if (iidSuccess) appEditor.putString("install_id", iid);

            // ssid
            final String oldSsid = this.header.optString("ssid", "");
            if (ssidSuccess) {
                if (updateHeader("ssid", ssid)) {
                    storage.put("ssid", ssid);
                    headerChanged = true;
                    idChanged = true;
                }
            }

            // language/region.
            String resLang = this.appInfo.j();
            String resRegion = this.appInfo.l();
            if (!TextUtils.isEmpty(resLang)) {
                pref.putString("app_language", resLang);
            }
            if (!TextUtils.isEmpty(resRegion)) {
                pref.putString("app_region", resRegion);
            }
            // Preferences are committed with apply, so the writes are asynchronous; the header and
            // storage were already updated above.
            pref.apply();

            appEditor.apply();

            ServiceLocator.get(com.bytedance.bdinstall.q.class).a(token, initParams);

            // This compares against the value read from storage, not from the header. A first
            // non-empty device or install id therefore also counts as new.
            final boolean newDeviceId = !TextUtils.equals(deviceId, oldDeviceId) && !TextUtils
                    .isEmpty(deviceId);
            final boolean newInstallId = !TextUtils.equals(iid, oldIid) && !TextUtils
                    .isEmpty(iid);

            if (headerChanged) {
                RegisterEvents.post(new HeaderChangedEvent(this.header));
            }

            if (newDeviceId || newInstallId) {
                // notifyDeviceInfo calls getDeviceInfo, so this step waits until runInit has
                // finished.
                notifyDeviceInfo();
                com.bytedance.bdinstall.migrate.a_2.a(context, null, false);
            }

            // Dispatched on every call, whether or not anything changed; idChanged tells listeners
            // which case applies.
            IdChangeDispatcher.getInstance().dispatch(idChanged, oldDeviceId, deviceId, oldIid, iid, oldSsid, ssid);
        } catch (JSONException e) {
            // A JSONException skips every later step, including commits and events, but the return
            // value is still computed.
            com.bytedance.bdinstall.s.a(e);
        }
        boolean ret = registered && iidSuccess;
        if (ret) {
            RegisterEvents.post(new RegisterResponseEvent(response));
        }
        return ret;
    }

    /**
     * Copy-on-write: a new JSONObject is built and swapped in only when the value differs by
     * equals, or when a null replaces an existing value. org.json's put with a null value removes
     * the key, and a null for an absent key is no change. The method reports a change even if put
     * throws.
     */
    public boolean updateHeader(String key, Object value) {
        final Object oldValue = header.opt(key);

        boolean changed = false;
        if (value != null && !value.equals(oldValue) || (value == null && oldValue != null)) {
            synchronized (this) {
                try {
                    final JSONObject header = this.header;
                    JSONObject newHeader = new JSONObject();
                    com.bytedance.bdinstall.a1.a(newHeader, header);
                    newHeader.put(key, value);
                    this.header = newHeader;
                } catch (JSONException e) {
                    com.bytedance.bdinstall.s.a(e);
                }
                changed = true;
            }
        }
        if (com.bytedance.bdinstall.s.a) {
            com.bytedance.bdinstall.s.a("updateHeader, " + key + ", " + oldValue + ", " + value);
        }
        return changed;
    }

    /**
     * Delegates to headerUpdater; any JSONException is printed and otherwise ignored.
     */
    public void applyHeaderPatch(JSONObject patch, com.bytedance.bdinstall.t initParams) {
        try {
            headerUpdater.update(patch, initParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the stored value, kept under the same key that saveRegisterInfo writes appInfo.i()
     * to, with the current appInfo.i(); it is true until the first save.
     */
    public boolean isAppVersionChanged() {
        String version = DevicePreferences.get(context).getString(
                "", null);
        return !TextUtils.equals(version, String.valueOf(appInfo.i()));
    }

    /**
     * dr_channel is written by saveRegisterInfo from appInfo.o(), so this is true until the first
     * save or after the channel changes.
     */
    public boolean isChannelChanged() {
        String lastChannel = DevicePreferences.get(context).getString(
                "dr_channel", null);
        return !TextUtils.equals(lastChannel, appInfo.o());
    }

    /**
     * 执行初始化函数
     */
    protected void runInit() {
        try {
            // DeviceInitializer.init runs only when no migration was detected.
            if (!tryOneKeyMigrate(context, initParams)) {
                DeviceInitializer.init(context, initParams, appInfo);
            }
        } finally {
            // 保证正常逻辑下可以set，避免可能的死锁
            synchronized (headerLock) {
                initDone = true;
                headerLock.notifyAll();
            }
        }
    }

    /**
     * Returns false at once when appInfo.b() is false. On a detected migration, the current device
     * id is passed to a_2.a before the stored ids, udids and other cached data are cleared.
     * oneKeyMigrateHelper.a() is called in both outcomes.
     */
    private boolean tryOneKeyMigrate(Context context, com.bytedance.bdinstall.t initParams) {
        if (!appInfo.b()) {
            com.bytedance.bdinstall.s.a("disable OneKeyMigrateDetect");
            return false;
        }
        com.bytedance.bdinstall.migrate.a_2 oneKeyMigrateHelper = new com.bytedance.bdinstall.migrate
                .a_2(context);
        boolean isOneKeyMigrated = oneKeyMigrateHelper.b();
        com.bytedance.bdinstall.s.a("is one key migrate：" + isOneKeyMigrated);
        if (isOneKeyMigrated) {
            com.bytedance.bdinstall.migrate.a_2.a(context, getDeviceId(), true);
            // 清空旧的注册信息
            LocalIdCache.clear(context);
            com.bytedance.bdinstall.a1.a(appInfo.A(),
                    new String[]{"device_id", "bd_did", "install_id", "device_token"});
            com.bytedance.bdinstall.a1.a(initParams.a(context),
                    new String[]{"device_id", "bd_did", "install_id", "device_token"});
            try {
                // Failures in this preference file are caught and printed so the remaining
                // clearing still happens.
                com.bytedance.bdinstall.a1.a(context.getSharedPreferences("", 0),
                        new String[]{"clientudid", "openudid", "serial_number"});
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 清空uuid相关
            com.bytedance.bdinstall.a1.a(DevicePreferences.get(context),
                    new String[]{"clientudid", "openudid", "serial_number"});
            com.bytedance.bdinstall.n.a(context);
            com.bytedance.bdinstall.oaid.j.a(context).a();
        }
        oneKeyMigrateHelper.a();
        return isOneKeyMigrated;
    }

    /**
     * Blocks through getDeviceInfo until runInit has finished, and posts DeviceInfoEvent only when
     * deviceInfo.b() and deviceInfo.c() are both non-empty.
     */
    public void notifyDeviceInfo() {
        com.bytedance.bdinstall.l0 deviceInfo = getDeviceInfo();
        if (!TextUtils.isEmpty(deviceInfo.b()) && !TextUtils.isEmpty(deviceInfo
                .c())) {
            RegisterEvents.post(new DeviceInfoEvent(deviceInfo));
        }
    }

    public void triggerSync() {
        if (!started.getAndSet(true)) {
            RegisterStarter.start(context, initParams, appInfo);
        }
    }
}
