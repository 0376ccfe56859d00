package o

/**
 * A value of the stories SDK's conditional content, as
 * ConditionMapEncoder stores it: encoded before it is kept. Nothing in the app creates one.
 */
interface ConditionValue {
    fun encode(): ConditionValue
}
