package com.quabelio.qckj.djx.event

/** A message to the drama screens, posted on EventBus. */
class MessageEvent(val type: Int, val data: Any? = null)
