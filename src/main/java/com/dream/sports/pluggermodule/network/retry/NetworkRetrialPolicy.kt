package com.dream.sports.pluggermodule.network.retry

/** How the wait between network retries grows (o.delayFor): fixed, linear in the attempt, or a power of it. */
enum class NetworkRetrialPolicy {
    LINEAR,
    INCREMENTAL,
    QUADRATIC
}
