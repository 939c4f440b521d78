/*
 * Writes debug and error lines to the Android log, all under the one tag qckj.
 */
package com.common.utils

import android.util.Log

object LogUtil {
    private const val TAG = "qckj"

    fun d(msg: String) = Log.d(TAG, msg)

    fun e(msg: String) = Log.e(TAG, msg)
}
