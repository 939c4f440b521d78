package apk.signing;

import android.content.Context;
import android.text.TextUtils;

import com.volcengine.mobsecBiz.metasec.listener.ITokenObserver;
import com.volcengine.mobsecBiz.metasec.ml.MSManager;
import com.volcengine.mobsecBiz.metasec.ml.MSManagerUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * Keeps process-wide registration state for app configurations and coordinates one-time setup,
 * install-ID collection and token notification. register validates the config, runs init once,
 * serializes the config into a JSON array and stores it only if ProviderTable accepts that array.
 * start then needs both that stored config and a manager from getManager. init puts the
 * application context into AppContextHolder and registers a fixed set of handlers with
 * ProviderTable under numeric codes before loading modules. Device and install IDs reach MSManager
 * instances either at once in start or later through syncDeviceIds, and deviceIdsSynced stops
 * further syncing once an update succeeds.
 */
public class SdkManager {

    /**
     * initialized is set by init and again by register. started is set once start has run with a
     * context, a manager and a config. deviceIdsSynced is set once IDs have been pushed.
     */
    private static volatile boolean initialized;
    private static volatile boolean started;
    private static volatile boolean deviceIdsSynced;

    /**
     * Configs are keyed by appId, which is aid when non-empty and appKey otherwise; entries are
     * only ever added.
     */
    private static final Map<String,SdkConfig> configs = new ConcurrentHashMap();

    /**
     * Observer sets per appId, put here by start from the config; syncDeviceIds walks these keys
     * to find managers.
     */
    private static Map<String,Set<ITokenObserver>> tokenObservers = new ConcurrentHashMap();

    /**
     * Pushes IDs to the manager of each started appId. If any manager is missing it returns early
     * with the flag still false, and managers already updated in that pass get the IDs again on
     * the next call. With no started appId the flag is set without any update.
     */
    static void syncDeviceIds(String id, String iid){
        synchronized (SdkManager.class) {
            if (!deviceIdsSynced) {
                synchronized (SdkManager.class) {
                    if (!deviceIdsSynced) {
                        if (tokenObservers.size() > 0) {
                            for (String k : tokenObservers.keySet()) {
                                MSManager manager = MSManagerUtils.get(k);
                                if (manager == null) {
                                    // stays unsynced so a later update can try again
                                    return;
                                }
                                manager.setBDDeviceID(id);
                                manager.setInstallID(iid);
                                manager.report("_update_bddid_"+k);
                            }
                        }
                        deviceIdsSynced = true;
                    }
                }
            }
        }
    }

    /**
     * Needs a prior successful register for appId. Otherwise getManager or the config lookup gives
     * null and nothing happens, and started is not set either.
     */
    public static synchronized void start(String appId) {
        Context context = AppContextHolder.getInstance().getContext();
        if (context != null) {
            SdkConfig config = configs.get(appId);
            if (getManager(appId) != null && config != null) {
                tokenObservers.put(appId, config.tokenObservers);
                // The install library is configured and started only on the first start call
                // across all appIds, and aid falls back to 0 when config.aid is not numeric.
                if (!started) {
                    int aid = 0;
                    try {
                        aid = Integer.parseInt(config.aid);
                    } catch (NumberFormatException ignore) {} // registered by appKey: no numeric aid
                    com.bytedance.bdinstall.m0 options = new com.bytedance.bdinstall.l().a(aid).b(config.channel).a(context)
                            .a(context.getPackageName()).a(new InstallParamsProvider()).a(new InstallEnvProvider())
                            .a(new InstallConfigProvider()).a(new com.bytedance.bdinstall.p()).a();
                    com.bytedance.bdinstall.j.a(new DeviceInfoListener());
                    com.bytedance.bdinstall.j.a(options);
                    com.bytedance.bdinstall.j.a(new com.bytedance.bdinstall.t(com.bytedance.bdinstall.o0.a("https://install-service.example"),
                            false, false));
                    com.bytedance.bdinstall.j.f();
                }
                
                synchronized (SdkManager.class) {
                    MSManager manager = MSManagerUtils.get(appId);
                    if (manager != null) {
                        // If the install library already has both IDs, they are applied now and
                        // marked synced, so later listener callbacks do nothing. The init report
                        // is sent whether or not IDs were available.
                        com.bytedance.bdinstall.l0 installInfo = com.bytedance.bdinstall.j.c();
                        if (installInfo != null && !TextUtils.isEmpty(installInfo.b()) && !TextUtils.isEmpty(installInfo.c())) {
                            manager.setBDDeviceID(installInfo.b());
                            manager.setInstallID(installInfo.c());
                            deviceIdsSynced = true;
                        }
                        manager.report("_init_report_" + appId);
                    }
                }
                started = true;
            }
        }
    }

    /**
     * Returns true only for a new appId whose encoded config the provider accepts, and a repeat
     * appId returns false without calling the provider. A null context or config throws
     * NullPointerException, as does an appId that is empty under both aid and appKey.
     */
    public synchronized static boolean register(Context context, SdkConfig config, String processName, String certData) {
        if (context == null) {
            throw new NullPointerException("context could not be null");
        }
        if (config == null) {
            throw new NullPointerException("config could not be null");
        }
        
        String appId = config.aid != null && config.aid.length() > 0 ? config.aid : config.appKey;
        if (appId != null && appId.length() > 0) {
            if (!initialized) {
                synchronized (SdkManager.class) {
                    if (!initialized) {
                        // init runs before the duplicate check, so even a registration that is
                        // then rejected initializes the SDK.
                        init(context, processName);

                        initialized = true;
                    }
                }
            }

            if (configs.containsKey(appId)) {
                return false;
            } else {
                // Positions in this array matter: ten encoded strings with the ConfigHolder key
                // fifth, then three flags as strings, then the header and extra arrays. Adding or
                // moving a field shifts every later index.
                JSONArray array = new JSONArray();
                array.put(config.encode(config.aid));
                array.put(config.encode(config.appName));
                array.put(config.encode(config.appKey));
                array.put(config.encode(config.appVersion));
                array.put(config.encode(ConfigHolder.getKey()));
                array.put(config.encode(config.channel));
                array.put(config.encode(config.platform));
                array.put(config.encode(config.osVersion));
                array.put(config.encode(config.sdkVersion));
                array.put(config.encode(config.language));
                array.put(String.valueOf(config.flagA));
                array.put(String.valueOf(config.flagB));
                array.put(String.valueOf(config.flagC));

                JSONArray headers = new JSONArray();
                // Headers and extras are flattened into alternating encoded key and value entries,
                // and entries with an empty key are dropped, so {a=1, ""=2} yields two entries,
                // for a and 1.
                for (Map.Entry<String, String> entry : config.headers.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        headers.put(config.encode(entry.getKey()));
                        headers.put(config.encode(entry.getValue()));
                    }
                }
                array.put(headers);

                JSONArray extras = new JSONArray();
                for (Map.Entry<String, String> entry : config.extras.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        extras.put(config.encode(entry.getKey()));
                        extras.put(config.encode(entry.getValue()));
                    }
                }
                array.put(extras);

                // The config is stored only when the provider returns true; a false result leaves
                // appId unregistered so register can be retried.
                if ((boolean) ProviderTable.invoke(67108865, array.toString())) {
                    configs.put(appId, config);
                    return true;
                }
            }
        } else {
            throw new NullPointerException("appID must be set");
        }
        return false;
    }

    /**
     * Runs once per process while initialized is false. The context must be in AppContextHolder
     * before ProcessInstaller and the handlers run, because shown handlers such as SimStateHandler
     * and the permission check in BaseDispatcher read it from there.
     */
    static synchronized void init(Context context, String filter){
        if (!initialized){
            Context applicationContext = context.getApplicationContext();

            AppContextHolder.getInstance().setContext(applicationContext);
            ProcessInstaller.install(applicationContext, filter);
            
            String note = (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{});
            ProviderTable.invoke(16777218, new AndroidIdProvider());
            ProviderTable.invoke(16777217, new ImeiProvider());
            String label = (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{});
            
            ProviderTable.invoke(16777219, new HttpRequester());
            ProviderTable.invoke(16777221, new FileSaveHandler());
            ProviderTable.invoke(16777222, new FileReadHandler());
            ProviderTable.invoke(16777223, new FileDeleteHandler());
            ProviderTable.invoke(16777224, new FileExistsHandler());
            ProviderTable.invoke(16777225, new FileExpiredHandler());
            ProviderTable.invoke(16777226, new ConfigUpdateHandler());
            ProviderTable.invoke(16777228, new CarrierProvider());
            ProviderTable.invoke(16777232, new PhoneBrandProvider());
            ProviderTable.invoke(16777233, new PhonePermissionChecker());
            ProviderTable.invoke(16777235, new ApNameProvider());
            ProviderTable.invoke(16777238, new PhoneTypeProvider());
            ProviderTable.invoke(16777239, new OsApiProvider());
            ProviderTable.invoke(16777241, new ScreenWidthProvider());
            ProviderTable.invoke(16777242, new ScreenHeightProvider());
            ProviderTable.invoke(16777243, new DensityProvider());
            ProviderTable.invoke(16777244, new CpuInfoProvider());
            ProviderTable.invoke(16777245, new SimStateHandler());
            ProviderTable.invoke(16777246, new TelephonyInfoProvider());
            ProviderTable.invoke(16777247, new LocationProvider());
            ProviderTable.invoke(16777248, new VpnChecker());
            ProviderTable.invoke(16777249, new SensorInfoProvider());
            ProviderTable.invoke(16777250, new ApInfoProvider());
            ProviderTable.invoke(16777251, new MacHashProvider());
            ProviderTable.invoke(16777240, new CellMacProvider());
            ProviderTable.invoke(16777252, new AppIdMacSetProvider());
            ProviderTable.invoke(16777253, new SlinerStartHandler());
            ProviderTable.invoke(16777254, new SlinerInstallHandler());
            ProviderTable.invoke(16777255, new SlinerClearHandler());
            ProviderTable.invoke(16777256, new SlinerQueryHandler());
            ProviderTable.invoke(16777257, new SlinerWriteHandler());
            ProviderTable.invoke(16777258, new SlinerRequestHandler());
            ProviderTable.invoke(16777259, new SlinerExecuteHandler());
            ProviderTable.invoke(33554435, new NetDumpNotifier());
            
            AssetModuleLoader.load();
            com.volcengine.mobsecBiz.metasec.ml.a_2.a();
            // The application context is handed over last, after all handlers and modules are in
            // place.
            SdkInitializer.dispatch(16777219, 0, 0L, null, applicationContext);

            SdkManager.initialized = true;
        }
    }

    protected SdkManager() {
    }

    public static String getVersion() {
        return (String) ProviderTable.invoke(67108867);
    }

    /**
     * Builds a new SdkSession on each call instead of caching one. Returns null when init has not
     * run, when the provider has no handle for appId, or when appId has no stored config.
     */
    public synchronized static SecurityManager getManager(String appId) {
        if (appId == null) {
            throw new NullPointerException("appID must be set");
        }
        if (!initialized) {
            return null;
        } else {
            Object handled = ProviderTable.invoke(67108866, appId);
            if (handled == null) {
                return null;
            } else {
                SdkConfig config = configs.get(appId);
                if (config == null) {
                    return null;
                }
                Context context = AppContextHolder.getInstance().getContext();
                return new SdkSession(config, context, (Long) handled);
            }
        }
    }

    /**
     * Calls onTokenLoaded on every observer that start stored for appId, on the caller's thread;
     * an empty token or appId, or an appId that never started, does nothing.
     */
    public static void notifyTokenLoaded(String token,String appId){
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(appId) && tokenObservers.containsKey(appId)) {
            Set<ITokenObserver> observers = tokenObservers.get(appId);
            if (observers != null && observers.size() > 0) {
                for(ITokenObserver o : observers){
                    o.onTokenLoaded(token);
                }
            }
        }
    }

    /**
     * Operations exposed for one registered app, as returned by getManager.
     */
    public interface SecurityManager {

        void setBDDeviceID(String did);

        void setInstallID(String iid);

        String getToken();

        void report(String event);

        void setCollectMode(int mode);

    }



}
