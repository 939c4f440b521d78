/*
 * Immutable holder; only unclaimed_coins is nullable, and state is a plain Int.
 */
package com.quabelio.qckj.bean

data class RewardDialogBean(
    val unclaimed_coins: String?,
    val state: Int,
    val blessing_bag_coins: String
)
