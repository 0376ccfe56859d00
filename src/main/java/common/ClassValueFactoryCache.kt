/*
 * Serves factoryFor from a ClassValue: the first lookup for a class calls
 * ThrowableFactories.create, and later lookups return the stored factory.
 */
package common

// Caches one throwable factory per exception class
internal object ClassValueFactoryCache : ThrowableFactoryCache() {

    private val cache = object : ClassValue<(Throwable) -> Throwable>() {
        override fun computeValue(type: Class<*>?): (Throwable) -> Throwable =
            ThrowableFactories.create(type as Class<out Throwable>)
    }

    override fun factoryFor(type: Class<out Throwable>): (Throwable) -> Throwable = cache.get(type)
}
