/*
 * Stand-in for the drama SDK (not served, not rebuilt): init reads the settings file from the app's
 * assets, and the dramas come in pages from the list in dramas.json beside this class, answered on
 * the main thread.
 */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class DJXSdk {
    private static List<DJXDrama> dramas;

    public interface Callback {
        void onSuccess(List<DJXDrama> list);

        void onError(String msg);
    }

    /** Starts the SDK with the settings file of that name in assets; false when it can't be read. */
    public static boolean init(Context context, String settingsFile, String siteId, String secureKey) {
        try (Scanner scanner = new Scanner(context.getAssets().open(settingsFile), "UTF-8")) {
            new JSONObject(scanner.useDelimiter("\\A").next());
            dramas = Arrays.asList(new Gson().fromJson(new InputStreamReader(
                    DJXSdk.class.getResourceAsStream("dramas.json"), StandardCharsets.UTF_8), DJXDrama[].class));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void requestAllDrama(int page, int count, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dramas == null) {
                callback.onError("drama sdk not initialised");
                return;
            }
            int from = Math.min((page - 1) * count, dramas.size());
            callback.onSuccess(new ArrayList<>(dramas.subList(from, Math.min(from + count, dramas.size()))));
        });
    }
}
