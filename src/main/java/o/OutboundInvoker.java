/*
 * Declares outbound channel operations on Netty futures. Closing, disconnecting, connecting,
 * writing and write-and-flush each return a Future, with overloads that take a caller-supplied
 * Promise. It also has factories for a new Promise, a failed Future and a void Promise.
 */
package o;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.Promise;

import java.net.SocketAddress;

public interface OutboundInvoker {

    Future close();
    Future close(Promise promise);

    Future disconnect(Promise promise);

    Future connect(SocketAddress remoteAddress, Promise promise);

    Future connect(SocketAddress remoteAddress,
                                    SocketAddress localAddress, Promise promise);

    Future write(Object msg);

    Future writeAndFlush(Object msg);

    Future write(Object msg, Promise promise);

    Future writeAndFlush(Object msg, Promise promise);

    Promise newPromise();

    Future newFailedFuture(Throwable cause);

    Promise voidPromise();
}
