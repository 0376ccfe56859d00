/*
 * Resolves a host name through NetUtils.addressByName and completes the promise with the address.
 * An UnknownHostException fails the promise instead of escaping, while other exceptions propagate
 * out of doResolve.
 */
package app;

import java.net.InetAddress;
import java.net.UnknownHostException;
import o.ResultPromise;
import o.TaskExecutor;

public class InetAddressResolver extends NameResolverBase {
    public InetAddressResolver(TaskExecutor executor) {
        super(executor);
    }

    @Override // app.NameResolverBase
    protected void doResolve(String hostname, ResultPromise<InetAddress> promise) throws Exception {
        try {
            promise.setSuccess(NetUtils.addressByName(hostname));
        } catch (UnknownHostException e) {
            promise.setFailure(e);
        }
    }
}
