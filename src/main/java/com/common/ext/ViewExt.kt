/*
 * Small Kotlin extensions for clicks, dp sizes, dialogs and toasts, plus tryCatch, which runs a
 * block and logs any Throwable it throws through LogUtil.e instead of letting it propagate.
 */
package com.common.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.SizeUtils
import com.common.utils.LogUtil

fun View.click(action: (View) -> Unit) = setOnClickListener(action)

fun Int.getDp(): Int = SizeUtils.dp2px(toFloat())

/** Shows the dialog unless the activity is already finishing. */
fun Dialog.show(activity: Activity) {
    if (!activity.isFinishing) show()
}

/**
 * Uses the same finishing check as show(activity) above.
 */
fun Dialog.showLoading(activity: Activity) = show(activity)

fun Context.showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun tryCatch(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        LogUtil.e(e.toString())
    }
}
