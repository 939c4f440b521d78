package com.common.event

/** Posted when WeChat login answers with its code. */
data class WxLoginCallbackBean(val code: String)

/** Posted when WeChat authorisation for pay or withdraw answers with its code. */
data class WxPayLoginCallbackBean(val code: String)
