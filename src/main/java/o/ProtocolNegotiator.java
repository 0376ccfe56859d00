package o;

/**
 * Netty's application-protocol negotiator, under the name its callers use.
 */
@Deprecated
public interface ProtocolNegotiator extends io.netty.handler.ssl.ApplicationProtocolNegotiator {
}
