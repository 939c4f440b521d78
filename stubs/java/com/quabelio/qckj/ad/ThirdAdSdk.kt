/*
 * Stand-in for the ad SDKs' entry (not rebuilt): it asks for the phone permission that the ad SDKs
 * want, and shows no ads itself.
 */
package com.quabelio.qckj.ad

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

object ThirdAdSdk {
    fun requestPermission(activity: Activity) {
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 1)
        }
    }
}
