package com.common.utils

import java.net.URL

/**
 * The setting that points the app's fixed hosts elsewhere: a system property "hosts.<host>" holding
 * a base address (as "http://127.0.0.1:8080") replaces the scheme, host and port of a URL to that host.
 */
object HostSettings {
    fun resolve(url: String): String {
        val address = URL(url)
        val base = System.getProperty("hosts." + address.host) ?: return url
        return base + address.file
    }
}
