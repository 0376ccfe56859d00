package common

/** Whether the JVM runs with assertions enabled for common/ (java -ea). */
internal val ASSERTIONS_ENABLED: Boolean = InlineList::class.java.desiredAssertionStatus()
