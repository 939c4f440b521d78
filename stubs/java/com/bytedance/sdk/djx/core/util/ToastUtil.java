/* Stand-in for the drama SDK's toast helper (not served). */
package com.bytedance.sdk.djx.core.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
