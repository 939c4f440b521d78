/*
 * Gives the screen width and converts dp to pixels through the utilcode library; dip2px does not
 * use its context argument.
 */
package com.common.utils

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

object SysUtils {
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    fun dip2px(context: Context, dpValue: Float): Int = SizeUtils.dp2px(dpValue)
}
