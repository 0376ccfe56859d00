/*
 * Shared Netty resolver group for InetSocketAddress targets. For each event executor it builds a
 * DefaultNameResolver, which uses the JDK's blocking InetAddress lookup, and adapts it into an
 * address resolver; AddressResolverGroup caches one resolver per executor.
 */
package o;

import io.netty.resolver.AddressResolver;
import io.netty.resolver.AddressResolverGroup;
import io.netty.resolver.DefaultNameResolver;
import io.netty.util.concurrent.EventExecutor;

import java.net.InetSocketAddress;

public final class InetSocketAddressResolverFactory extends AddressResolverGroup<InetSocketAddress> {
    public static final InetSocketAddressResolverFactory INSTANCE = new InetSocketAddressResolverFactory();

    private InetSocketAddressResolverFactory() {}

    @Override
    protected AddressResolver<InetSocketAddress> newResolver(EventExecutor executor) throws Exception {
        return new DefaultNameResolver(executor).asAddressResolver();
    }
}
