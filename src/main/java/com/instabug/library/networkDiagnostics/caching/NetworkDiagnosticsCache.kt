package com.instabug.library.networkDiagnostics.caching

import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsWrapper

/** Where the network diagnostics are kept between runs. */
interface NetworkDiagnosticsCache {
    fun save(networkDiagnosticsWrapper: NetworkDiagnosticsWrapper)

    fun load(): NetworkDiagnosticsWrapper

    fun clear()
}
