/*
 * Stand-in for the SDK's native core, which the real SDK loads from its assets (not rebuilt). It
 * answers the core's codes from what it is given: 67108865 registers an app from its encoded config
 * (by its aid, else its appKey), 67108866 gives a registered app's handle, 67108867 the core's
 * version, 67108868 a session's token.
 */
package apk.signing;

import android.util.Base64;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

final class AssetModuleLoader {
    static final String VERSION = "stand-in-1";

    static void load() {
        CoreModule core = new CoreModule();
        for (int code = 67108865; code <= 67108868; code++) {
            ProviderTable.invoke(code, core);
        }
    }

    static final class CoreModule extends ProviderTable.ProviderBase {
        private final List<String> apps = new CopyOnWriteArrayList<>();

        @Override
        public Object handle(int code, long number, String msg, Object params) throws Throwable {
            switch (code) {
                case 67108865: {
                    JSONArray config = new JSONArray(msg);
                    String aid = new String(Base64.decode(config.getString(0).isEmpty() ? config.getString(2) : config.getString(0), Base64.NO_WRAP), StandardCharsets.UTF_8);
                    if (aid.isEmpty() || apps.contains(aid)) {
                        return false;
                    }
                    return apps.add(aid);
                }
                case 67108866:
                    return apps.contains(msg) ? (long) apps.indexOf(msg) + 1 : null;
                case 67108867:
                    return VERSION;
                default:
                    return UUID.nameUUIDFromBytes(("token:" + msg).getBytes(StandardCharsets.UTF_8)).toString();
            }
        }
    }
}
