/*
 * Adds a bottom-aligned horizontal bar to the float picture and fills it from 0 to 100 with one
 * ValueAnimator over PROGRESS_MILLIS. Completion is judged by the bar being full, not by the
 * animator's state.
 */
package com.yechaoa.materialdesign.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.widget.ProgressBar
import com.quabelio.qckj.R

/** The reward ball: a progress bar that fills over PROGRESS_MILLIS and reports its completion. */
class ProgressFloatView(context: Context) : BaseFloatView(context, R.drawable.icon_pop_red_progress) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    private var processComplete: (() -> Unit)? = null

    private val animator = ValueAnimator.ofInt(0, 100).apply {
        duration = PROGRESS_MILLIS
        addUpdateListener { progressBar.progress = it.animatedValue as Int }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // onAnimationEnd also fires when the animator is cancelled, so the full-bar check
                // keeps the cancel in restartProgress from reporting completion.
                if (isProgressComplete()) processComplete?.invoke()
            }
        })
    }

    init {
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
    }

    fun setProcessComplete(action: () -> Unit) {
        processComplete = action
    }

    fun pauseAnimator() = animator.pause()

    /** Starts the progress the first time, and continues a paused one after that. */
    fun resumeAnimator() {
        // A fresh view is neither started nor full, so it starts; a paused one is started, so it
        // resumes; a full bar with the animator ended takes the resume branch and stays full.
        if (!animator.isStarted && !isProgressComplete()) animator.start() else animator.resume()
    }

    fun restartProgress() {
        animator.cancel()
        progressBar.progress = 0
        animator.start()
    }

    fun isProgressComplete() = progressBar.progress == progressBar.max

    companion object {
        const val PROGRESS_MILLIS = 30_000L
    }
}
