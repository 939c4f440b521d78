/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's worker threads. */
public class u {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void a(Runnable runnable) {
        executor.execute(runnable);
    }
}
