package com.quabelio.qckj.fragment

import android.view.View
import com.quabelio.qckj.BaseWebActivity
import com.quabelio.qckj.bean.RedEnvelopeLoop

/** While an envelope is being handled the list stops; after it, the list scrolls again. */
fun loopAction(bean: RedEnvelopeLoop, fragment: RedEnvelopeFragment): () -> Unit = {
    fragment.mRedPopShow = !bean.loop
    if (bean.loop) fragment.showRedData() else fragment.pauseScroll()
}

/** The gold coins' cash button withdraws, as the main screen's does. */
val goldNumClickAction: (View) -> Unit = { (it.context as? BaseWebActivity<*>)?.goWithdrawMoney() }

/** The blessing bag's button opens the bag on the page. */
val fudaiClickAction: (View) -> Unit = { (it.context as? BaseWebActivity<*>)?.callJs("openBlessingBag", "") }
