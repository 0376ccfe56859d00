package common

/** Holds one value, null included, as ProxyFactory wraps it. */
class ValueHolder<T>(val value: T)
