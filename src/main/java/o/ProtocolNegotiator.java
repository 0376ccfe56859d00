package o;

/**
 * Netty's application-protocol negotiator.
 */
@Deprecated
public interface ProtocolNegotiator extends io.netty.handler.ssl.ApplicationProtocolNegotiator {
}
