package com.quabelio.qckj.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/** The list's scroll tick: message 1 scrolls the list to its next row and lets the fragment plan the next tick. */
class RedEnvelopeHandler(fragment: RedEnvelopeFragment, looper: Looper) : Handler(looper) {
    private val fragmentRef = WeakReference(fragment)
    private var position = 0

    override fun handleMessage(msg: Message) {
        val fragment = fragmentRef.get() ?: return
        if (msg.what != 1) return
        fragment.mBinding?.recyclerView?.let {
            val count = it.adapter?.itemCount ?: 0
            if (count > 0) {
                position = (position + 1) % count
                it.smoothScrollToPosition(position)
            }
        }
        fragment.showRedData()
    }
}
