/*
 * A socket whose handshake application-protocol selector is read and written through static calls
 * on getInitSettings. Both accessors pass the value through cleanupExec.values and hold this
 * socket's lock.
 */
package o;

import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.function.BiFunction;

import javax.net.ssl.SSLSocket;

class ProtocolSelectingSocket extends reverseTransit {
    protected ProtocolSelectingSocket(dispatchOnFragmentActivityCreated config, Socket socket, String str, boolean autoClose) throws IOException {
        super(config, socket, str, autoClose);
    }

    @Override
    public BiFunction<SSLSocket, List<String>, String> getHandshakeApplicationProtocolSelector() {
        BiFunction<SSLSocket, List<String>, String> selector;
        // The getter and setter lock the same monitor, so through this socket a read never
        // interleaves with a write.
        synchronized (this) {
            selector = cleanupExec.values(getInitSettings.HaptikWebView());
        }
        return selector;
    }

    @Override
    public void setHandshakeApplicationProtocolSelector(BiFunction<SSLSocket, List<String>, String> selector) {
        synchronized (this) {
            getInitSettings.values(cleanupExec.values(selector));
        }
    }
}
