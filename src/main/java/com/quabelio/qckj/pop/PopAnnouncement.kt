package com.quabelio.qckj.pop

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.common.ext.click
import com.quabelio.qckj.R
import org.json.JSONObject

/** Shows the page's announcement: the "content" of its JSON, or the text itself when it is no JSON object. */
class PopAnnouncement(private val json: String, activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_announcement)
        findViewById<TextView>(R.id.tvContent)?.text = runCatching { JSONObject(json).optString("content") }.getOrDefault(json)
        findViewById<View>(R.id.tvDismiss)?.click { dismiss() }
    }
}
