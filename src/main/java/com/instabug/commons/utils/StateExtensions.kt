package com.instabug.commons.utils

import com.instabug.library.model.State

/**
 * Adds to an earlier session's state what the SDK's data hub kept of that session. This copy has no
 * data hub, so the state stays as it was kept.
 */
fun State?.modifyWithHubData() = this
