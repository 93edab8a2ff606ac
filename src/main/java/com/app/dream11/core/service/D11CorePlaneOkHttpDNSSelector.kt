/*
 * Wraps the system DNS lookup for OkHttp, putting IPv4 addresses ahead of the others.
 */
package com.app.dream11.core.service

import okhttp3.Dns
import java.net.Inet4Address
import java.net.InetAddress

/**
 * The system's DNS lookup with the addresses reordered by [IPvMode], so that OkHttp tries the
 * preferred address family first.
 */
class D11CorePlaneOkHttpDNSSelector(private val mode: IPvMode) : Dns {

    enum class IPvMode { IPV4_FIRST }

    override fun lookup(hostname: String): List<InetAddress> {
        val addresses = Dns.SYSTEM.lookup(hostname)
        return when (mode) {
            // sortedBy is stable, so each family keeps the resolver's order.
            IPvMode.IPV4_FIRST -> addresses.sortedBy { if (it is Inet4Address) 0 else 1 }
        }
    }
}
