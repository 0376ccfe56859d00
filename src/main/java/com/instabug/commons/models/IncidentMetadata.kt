package com.instabug.commons.models

import java.util.UUID

/** What names an incident's report: its id. */
class IncidentMetadata private constructor(val uuid: String) {
    object Factory {
        @JvmStatic
        fun create(): IncidentMetadata = IncidentMetadata(UUID.randomUUID().toString())
    }
}
