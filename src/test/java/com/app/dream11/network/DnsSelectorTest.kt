/*
 * Checks D11CorePlaneOkHttpDNSSelector on literal addresses and on localhost, so no outside lookup
 * is involved. The ONLY modes drop the other address family, and the FIRST modes reorder the
 * result without changing the set that SYSTEM returns. The mode parser is checked on known codes
 * and on an unknown one.
 */
package com.app.dream11.network

import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector
import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector.IPvMode
import java.net.Inet4Address
import java.net.Inet6Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DNS selection modes of the app's OkHttp clients. */
@RunWith(RobolectricTestRunner::class)
class DnsSelectorTest {
  @Test
  fun onlyModesKeepOneAddressFamily() {
    assertTrue(D11CorePlaneOkHttpDNSSelector(IPvMode.IPV4_ONLY).lookup("::1").isEmpty())
    assertTrue(D11CorePlaneOkHttpDNSSelector(IPvMode.IPV6_ONLY).lookup("::1").single() is Inet6Address)
    assertTrue(D11CorePlaneOkHttpDNSSelector(IPvMode.IPV4_ONLY).lookup("127.0.0.1").single() is Inet4Address)
    assertTrue(D11CorePlaneOkHttpDNSSelector(IPvMode.IPV6_ONLY).lookup("127.0.0.1").isEmpty())
  }

  @Test
  fun firstModesPutTheirFamilyFirst() {
    val system = D11CorePlaneOkHttpDNSSelector(IPvMode.SYSTEM).lookup("localhost")
    val v4 = D11CorePlaneOkHttpDNSSelector(IPvMode.IPV4_FIRST).lookup("localhost")
    val v6 = D11CorePlaneOkHttpDNSSelector(IPvMode.IPV6_FIRST).lookup("localhost")
    assertEquals(system.toSet(), v4.toSet())
    // sortedBy is stable and false sorts before true, so sorting by "not IPv4" moves IPv4
    // addresses to the front and keeps the order inside each group; an equal list means the
    // selector already returned them in that order.
    assertEquals(v4.sortedBy { it !is Inet4Address }, v4)
    assertEquals(v6.sortedBy { it !is Inet6Address }, v6)
  }

  @Test
  fun modesAreReadFromTheirCodes() {
    assertEquals(IPvMode.IPV4_ONLY, IPvMode.Companion.parse("ipv4only"))
    assertEquals(IPvMode.IPV6_FIRST, IPvMode.Companion.parse("ipv6"))
    // AssertionError is an Error, not an Exception, so the catch does not swallow it: a parse that
    // returns normally fails the test.
    try {
      IPvMode.Companion.parse("ipv5")
      throw AssertionError("parsed an unknown mode")
    } catch (e: Exception) {
      assertEquals("Unknown value ipv5", e.message)
    }
  }
}
