/*
 * An SSLSession extended with a handshake-finished callback and a request to grow its application
 * buffer.
 */
package o;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public interface HandshakeSession extends SSLSession {
   void handshakeFinished() throws SSLException;

   void tryExpandApplicationBufferSize(int size);
}
