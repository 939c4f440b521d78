/*
 * Stand-in for the install SDK's entry (not served, not rebuilt). f() starts registration on a worker
 * thread through apk.signing's DeviceRegistrar: it loads the device header, posts it to the install
 * service at the address of the parameters (HostSettings points that host elsewhere), saves the
 * answer and tells the listeners the device's ids.
 */
package com.bytedance.bdinstall;

import android.content.Context;

import apk.signing.DeviceRegistrar;
import apk.signing.IdChangeDispatcher;
import apk.signing.UuidProvider;

import com.common.utils.HostSettings;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

public class j {
    private static final List<w> listeners = new CopyOnWriteArrayList<>();
    private static m0 options;
    private static t params;
    private static volatile DeviceRegistrar registrar;

    public static void a(w listener) {
        listeners.add(listener);
        IdChangeDispatcher.getInstance().add(listener);
    }

    public static void a(m0 installOptions) {
        options = installOptions;
    }

    public static void a(t installParams) {
        params = installParams;
    }

    public static void f() {
        Context context = options.context;
        u.a(() -> {
            DeviceRegistrar deviceRegistrar = new DeviceRegistrar(context, options, params);
            // getDeviceInfo waits for runInit, which writes the clientudid that initialize's header load reads.
            deviceRegistrar.getDeviceInfo();
            deviceRegistrar.initialize(params, true);
            try {
                if (deviceRegistrar.getInstallState() != 1) {
                    JSONObject response = post(params.service.url + "/service/2/device_register/", deviceRegistrar.getHeader());
                    deviceRegistrar.saveRegisterInfo(response, params, new UuidProvider(context));
                }
            } catch (Exception e) {
                s.a(e);
            }
            registrar = deviceRegistrar;
            l0 info = deviceRegistrar.getDeviceInfo();
            for (w listener : listeners) {
                listener.a(info.b(), info.c(), System.getProperty("http.agent"));
            }
        });
    }

    /** The device's ids once registration has run, else null. */
    public static l0 c() {
        DeviceRegistrar current = registrar;
        return current == null ? null : current.getDeviceInfo();
    }

    private static JSONObject post(String url, JSONObject header) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(HostSettings.INSTANCE.resolve(url)).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject().put("header", header).toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
                return new JSONObject(scanner.useDelimiter("\\A").next());
            }
        } finally {
            connection.disconnect();
        }
    }
}
