package com.quabelio.qckj.djx.event

/** A message to the drama screens, posted on EventBus. */
class MessageEvent
