package com.common.utils

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils

object SysUtils {
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    fun px2dip(context: Context, pxValue: Float): Int =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
}
