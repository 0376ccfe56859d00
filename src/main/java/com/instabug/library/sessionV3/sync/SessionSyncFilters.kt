package com.instabug.library.sessionV3.sync

/** Which of the sessions waiting for their incidents are ready to be sent. */
typealias SessionBatchingFilter = (List<String>) -> List<String>

/** All the sessions. */
val allFilter: SessionBatchingFilter = { sessions -> sessions }

/** None of them. */
val noneFilter: SessionBatchingFilter = { emptyList() }
