package com.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object CoroutineScopeUtil {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Runs the block off the main thread; a failure is logged and ends only that block. */
    fun launch(block: suspend CoroutineScope.() -> Unit) = scope.launch {
        try {
            block()
        } catch (e: Throwable) {
            LogUtil.e(e.toString())
        }
    }
}
