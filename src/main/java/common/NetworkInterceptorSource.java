package common;

import o.NetworkInterceptorConfig;

/** An Application that gives React's HTTP client a network interceptor of its own. */
public interface NetworkInterceptorSource extends NetworkInterceptorConfig {
}
