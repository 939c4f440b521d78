package com.common.utils

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils

object SysUtils {
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
