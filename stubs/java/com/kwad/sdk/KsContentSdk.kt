/*
 * Stand-in for the short-video content SDK (not served, not rebuilt): a feed fragment that shows its
 * position id, asks for a card ad while it shows and drops it when hidden, and takes one back press
 * after each time it is shown, as the feed closes its open video first.
 */
package com.kwad.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

object KsContentSdk {
    private var openFeed: FeedFragment? = null

    fun init(context: Context, appId: String): Boolean = appId.isNotEmpty()

    fun createFeedFragment(posId: String, cardAd: (Boolean) -> Unit): Fragment = FeedFragment(posId, cardAd)

    fun onBackPressed(): Boolean {
        val feed = openFeed ?: return false
        openFeed = null
        return feed.isVisible
    }

    class FeedFragment(private val posId: String, private val cardAd: (Boolean) -> Unit) : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = posId }

        override fun onResume() {
            super.onResume()
            onHiddenChanged(false)
        }

        override fun onHiddenChanged(hidden: Boolean) {
            openFeed = if (hidden) null else this
            cardAd(!hidden)
        }
    }
}
