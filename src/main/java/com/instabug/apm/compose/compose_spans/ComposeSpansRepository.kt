package com.instabug.apm.compose.compose_spans

import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent

/** Takes the Compose span events of the screens. */
interface ComposeSpansRepository {
    fun handleEvent(event: ComposeSpanEvent)
}
