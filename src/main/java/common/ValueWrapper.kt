package common

import kotlin.jvm.internal.Lambda

// Wraps a plain value into an outcome
object ValueWrapper : Lambda<Outcome<*, *>>(1), (Any?) -> Outcome<*, *> {

    /**
     * Lets Outcomes.wrap be passed wherever a one-argument function is expected.
     */
    override fun invoke(value: Any?): Outcome<*, *> = Outcomes.wrap(value)
}
