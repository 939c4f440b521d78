package com.quabelio.qckj.bean

/** One envelope of the red-envelope group, as the red-pack API lists it; clicked once received. */
class RedEnvelopeBean(val nickname: String?, val coins: Int?, var clicked: Boolean = false)

/** Posted with false while an envelope is being handled, and with true when the list may scroll again. */
class RedEnvelopeLoop(val loop: Boolean)

/** Posted when the envelope last opened has been received. */
class RedEnvelopeReceive
