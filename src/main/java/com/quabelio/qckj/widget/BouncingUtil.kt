package com.quabelio.qckj.widget

import android.animation.ValueAnimator
import android.view.View

/** Moves view in straight lines inside parent, turning back at each edge, until the view is detached. */
class BouncingUtil(private val view: View, private val parent: View) {
    private var dx = 6f
    private var dy = 6f

    fun startAnim() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                if (!view.isAttachedToWindow) return@addUpdateListener cancel()
                if (view.x + dx < 0 || view.x + dx + view.width > parent.width) dx = -dx
                if (view.y + dy < 0 || view.y + dy + view.height > parent.height) dy = -dy
                view.x += dx
                view.y += dy
            }
        }.start()
    }
}
