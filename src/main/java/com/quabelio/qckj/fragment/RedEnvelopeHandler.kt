package com.quabelio.qckj.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.quabelio.qckj.adapter.RedEnvelopeAdapter
import java.lang.ref.WeakReference

/**
 * The list's scroll tick: message 1 scrolls the list to its next row and lets the fragment plan the next tick.
 * Past the last row, the rows make way and the fragment moves the next queued envelopes in.
 */
class RedEnvelopeHandler(fragment: RedEnvelopeFragment, looper: Looper) : Handler(looper) {
    private val fragmentRef = WeakReference(fragment)
    private var position = 0

    override fun handleMessage(msg: Message) {
        val fragment = fragmentRef.get() ?: return
        if (msg.what != 1) return
        fragment.mBinding?.recyclerView?.let {
            val adapter = it.adapter as? RedEnvelopeAdapter
            val count = adapter?.itemCount ?: 0
            if (count > 0) {
                position++
                if (position < count) {
                    it.smoothScrollToPosition(position)
                } else {
                    position = 0
                    adapter?.submitList(null)
                }
            }
        }
        fragment.showRedData()
    }
}
