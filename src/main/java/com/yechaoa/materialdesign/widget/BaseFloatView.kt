/*
 * A FrameLayout showing one 50 dp picture whose clicks, anywhere on the frame, go to a single
 * listener. The listener is read at click time, so one set after construction takes effect, and
 * before any is set clicks do nothing.
 */
package com.yechaoa.materialdesign.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.common.ext.getDp

/** A floating button over the page, shown as a picture, that reports its clicks. */
open class BaseFloatView(context: Context, imageRes: Int) : FrameLayout(context) {

    interface OnFloatClickListener {
        fun onClick(view: View)
    }

    private var floatClickListener: OnFloatClickListener? = null

    init {
        addView(ImageView(context).apply { setImageResource(imageRes) }, LayoutParams(50.getDp(), 50.getDp()))
        setOnClickListener { floatClickListener?.onClick(it) }
    }

    fun setOnFloatClickListener(listener: OnFloatClickListener) {
        floatClickListener = listener
    }
}
