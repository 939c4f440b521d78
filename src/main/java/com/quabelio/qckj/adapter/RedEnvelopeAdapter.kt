/*
 * Binds red-envelope rows for a BaseQuickAdapter list. Each RedEnvelopeEntity wraps one
 * RedEnvelopeBean: its nickname fills tvName, and its clicked flag picks the received or the
 * unreceived envelope image.
 */
package com.quabelio.qckj.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.quabelio.qckj.R
import com.quabelio.qckj.bean.RedEnvelopeBean

/**
 * One row's item, which wraps the bean the API returned.
 */
class RedEnvelopeEntity(val bean: RedEnvelopeBean)

/** The red-envelope group's rows: the sender and an envelope that shows whether it was received. */
class RedEnvelopeAdapter(activity: Activity?) : BaseQuickAdapter<RedEnvelopeEntity, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_red_envelope_red, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RedEnvelopeEntity?) {
        // A null item or bean gives no name. Because the check requires clicked to be exactly
        // true, it also gives the unreceived image.
        holder.setText(R.id.tvName, item?.bean?.nickname)
        holder.setImageResource(
            R.id.ivRedClick,
            if (item?.bean?.clicked == true) R.mipmap.icon_red_envelope_receiver else R.mipmap.icon_red_envelope_no_receiver
        )
    }
}
