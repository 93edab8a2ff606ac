/*
 * Resolves a host name through SocketHelper.addressByName and completes the promise. An unknown
 * host marks the promise failed, while other exceptions propagate from doResolve.
 */
package o;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class DnsResolver extends HostNameResolver {
    public DnsResolver(ResolverExecutor executor) {
        super(executor);
    }

    @Override
    protected void doResolve(String hostname, ResolvePromise<InetAddress> promise) throws Exception {
        try {
            promise.setSuccess(SocketHelper.addressByName(hostname));
        } catch (UnknownHostException e) {
            promise.setFailure(e);
        }
    }
}
