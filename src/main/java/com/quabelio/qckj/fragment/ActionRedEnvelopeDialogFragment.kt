/*
 * Shows one envelope's sender and coins in a dialog, and brackets the dialog's life with EventBus
 * posts that stop and restart the envelope list. Building the view posts RedEnvelopeLoop(false);
 * the receive button posts RedEnvelopeReceive and dismisses; onDismiss posts
 * RedEnvelopeLoop(true).
 */
package com.quabelio.qckj.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.common.ext.click
import com.quabelio.qckj.R
import com.quabelio.qckj.adapter.RedEnvelopeEntity
import com.quabelio.qckj.bean.RedEnvelopeLoop
import com.quabelio.qckj.bean.RedEnvelopeReceive
import org.greenrobot.eventbus.EventBus

/** Opens one envelope of the group; the list stops while it shows. */
class ActionRedEnvelopeDialogFragment : DialogFragment() {

    private var entity: RedEnvelopeEntity? = null

    companion object {
        /** An envelope already received opens no dialog. */
        fun setData(entity: RedEnvelopeEntity): ActionRedEnvelopeDialogFragment? =
            if (entity.bean.clicked) null else ActionRedEnvelopeDialogFragment().also { it.entity = entity }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pop_ad_reward, container, false)
        view.findViewById<TextView>(R.id.tvContent)?.text = "${entity?.bean?.nickname}: ${entity?.bean?.coins}"
        view.findViewById<View>(R.id.btnReceive)?.click {
            EventBus.getDefault().post(RedEnvelopeReceive())
            dismiss()
        }
        // Posted while the view is built, before the dialog is on screen, so the list is already
        // paused when it appears.
        EventBus.getDefault().post(RedEnvelopeLoop(false))
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs whether the button or a cancel closed the dialog, so the list restarts
        // either way.
        EventBus.getDefault().post(RedEnvelopeLoop(true))
    }
}
