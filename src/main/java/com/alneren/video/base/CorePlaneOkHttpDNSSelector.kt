package com.alneren.video.base

import okhttp3.Dns
import java.net.Inet4Address
import java.net.InetAddress

/** The player's HTTP client's DNS: the system's answers, ordered by the IP version it prefers. */
class CorePlaneOkHttpDNSSelector(private val mode: IPvMode) : Dns {
    enum class IPvMode { IPV4_FIRST }

    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname).sortedBy { it !is Inet4Address }
}
