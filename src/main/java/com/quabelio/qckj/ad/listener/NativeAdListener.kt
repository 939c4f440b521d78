package com.quabelio.qckj.ad.listener

/** What an ad load reports; every callback is optional. */
interface NativeAdListener {
    fun onAdShow() {}

    fun onAdError(msg: String) {}
}
