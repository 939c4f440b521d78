/*
 * Shows an update notice built from an UpdateBean, with the content text or, failing that, the
 * version key.
 */
package com.quabelio.qckj.pop

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.common.ext.click
import com.quabelio.qckj.R
import com.quabelio.qckj.bean.UpdateBean

/** Tells of a newer version; its button opens the download address. */
class UpdateDialog(private val activity: Activity, private val bean: UpdateBean) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_update_version)
        findViewById<TextView>(R.id.tvContent)?.text = bean.andior?.content ?: bean.andior?.key
        findViewById<View>(R.id.btnUpdate)?.click {
            // Opens the url with an ACTION_VIEW intent for whatever app handles it; with no url
            // the button only dismisses.
            bean.andior?.url?.let { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            dismiss()
        }
    }
}
