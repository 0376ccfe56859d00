package com.instabug.apm.networkinterception

/**
 * A request that APM records, with the trace header to add to it (name and value), if any.
 */
class APMNetworkLogWrapper(val injectableHeader: Pair<String, String>?)
