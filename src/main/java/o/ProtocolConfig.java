/*
 * Deprecated extension of ProtocolNegotiator that reports a Netty application protocol plus the
 * behaviours for selector and selected-listener failures.
 */
package o;

import io.netty.handler.ssl.ApplicationProtocolConfig;

@Deprecated
public interface ProtocolConfig extends ProtocolNegotiator {
    ApplicationProtocolConfig.Protocol protocol();

    ApplicationProtocolConfig.SelectedListenerFailureBehavior selectedListenerFailureBehavior();

    ApplicationProtocolConfig.SelectorFailureBehavior selectorFailureBehavior();
}
