package common

/** Looks up, per exception class, the factory that copies an exception of that class. */
internal abstract class ThrowableFactoryCache {
    abstract fun factoryFor(type: Class<out Throwable>): (Throwable) -> Throwable
}

internal object ThrowableFactories {
    /**
     * Builds a factory that makes a new exception of [type] with the given one as its cause and
     * its message, through the first public constructor that fits; without one, the exception is
     * handed back as it is.
     */
    fun create(type: Class<out Throwable>): (Throwable) -> Throwable {
        for (constructor in type.constructors.sortedByDescending { it.parameterTypes.size }) {
            val params = constructor.parameterTypes
            val factory: ((Throwable) -> Throwable)? = when {
                params.size == 2 && params[0] == String::class.java && params[1] == Throwable::class.java ->
                    { e -> constructor.newInstance(e.message, e) as Throwable }
                params.size == 1 && params[0] == Throwable::class.java ->
                    { e -> constructor.newInstance(e) as Throwable }
                params.size == 1 && params[0] == String::class.java ->
                    { e -> (constructor.newInstance(e.message) as Throwable).also { it.initCause(e) } }
                params.isEmpty() ->
                    { e -> (constructor.newInstance() as Throwable).also { it.initCause(e) } }
                else -> null
            }
            if (factory != null) {
                return { e -> runCatching { factory(e) }.getOrDefault(e) }
            }
        }
        return { e -> e }
    }
}
