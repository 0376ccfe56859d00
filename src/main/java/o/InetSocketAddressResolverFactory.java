package o;

import java.net.InetSocketAddress;

/**
 * A shared instance. Each executor gets its own resolver built on a blocking name lookup.
 */
public final class InetSocketAddressResolverFactory extends ResolverGroupBase<InetSocketAddress> {
    public static final InetSocketAddressResolverFactory INSTANCE = new InetSocketAddressResolverFactory();

    private InetSocketAddressResolverFactory() {}

    @Override
    protected SocketAddressResolver<InetSocketAddress> newResolver(EventLoopExecutor executor) throws Exception {
        return new BlockingNameResolver(executor).asAddressResolver();
    }
}
