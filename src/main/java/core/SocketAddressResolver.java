/*
 * Resolves unresolved socket addresses by handing the host name to a separate name resolver and
 * rebuilding the address with the original port. The result is delivered asynchronously through
 * the promise given by the base resolver, and closing this resolver also closes the name resolver
 * it wraps.
 */
package core;

import java.net.InetAddress;
import java.net.InetSocketAddress;

public class SocketAddressResolver extends BaseAddressResolver<InetSocketAddress> {
    final HostResolver<InetAddress> nameResolver;

    public SocketAddressResolver(TaskExecutor eventExecutor, HostResolver<InetAddress> nameResolver) {
        super(eventExecutor, InetSocketAddress.class);
        this.nameResolver = nameResolver;
    }

    @Override
    protected boolean doIsResolved(InetSocketAddress address) {
        // An address counts as resolved once it carries an IP, so only unresolved ones reach
        // doResolve.
        return !address.isUnresolved();
    }

    @Override
    protected void doResolve(final InetSocketAddress unresolvedAddress, final ResultPromise<InetSocketAddress> promise)
            throws Exception {
        // Resolves the host name to a single address and keeps the original port.
        nameResolver.resolve(unresolvedAddress.getHostName())
                .addListener(new ResultListener<InetAddress>() {
                    @Override
                    public void operationComplete(ResultFuture<InetAddress> future) throws Exception {
                        // For example, resolving a host with port 443 to some address yields a new
                        // address with that IP and port 443; any lookup failure is passed to the
                        // promise unchanged.
                        if (future.isSuccess()) {
                            promise.setSuccess(new InetSocketAddress(future.getNow(), unresolvedAddress.getPort()));
                        } else {
                            promise.setFailure(future.cause());
                        }
                    }
                });
    }

    @Override
    public void close() {
        // The name resolver is owned by this resolver, so it is shut down here too.
        nameResolver.close();
    }
}
