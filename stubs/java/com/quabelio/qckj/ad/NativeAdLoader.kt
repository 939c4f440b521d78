/*
 * Stand-in for the ad SDKs' native and banner ads (not rebuilt): it fills the container with a plain
 * view of the asked size that names the slot, and reports the show.
 */
package com.quabelio.qckj.ad

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.quabelio.qckj.ad.listener.NativeAdListener

class NativeAdLoader {
    fun loadAd(activity: Activity, slotId: String, container: ViewGroup, width: Int, height: Int, listener: NativeAdListener) {
        container.removeAllViews()
        container.addView(TextView(activity).apply {
            text = "AD $slotId"
            setBackgroundColor(Color.LTGRAY)
            setTextColor(Color.BLACK)
        }, ViewGroup.LayoutParams(width, height))
        listener.onAdShow()
    }
}
