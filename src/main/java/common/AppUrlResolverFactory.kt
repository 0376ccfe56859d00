/*
 * Zero-argument lambda object that builds a new AppUrlResolver on every call.
 */
package common

import kotlin.jvm.internal.Lambda

object AppUrlResolverFactory : Lambda<AppUrlResolver>(0), () -> AppUrlResolver {

    override fun invoke(): AppUrlResolver = AppUrlResolver()
}
