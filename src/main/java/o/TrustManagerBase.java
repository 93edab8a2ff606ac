/*
 * Abstract X509TrustManager that adds client and server trust checks, each given the connection's
 * Socket or SSLEngine. Concrete subclasses must implement these four plus the inherited
 * checkClientTrusted, checkServerTrusted and getAcceptedIssuers.
 */
package o;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509TrustManager;

public abstract class TrustManagerBase implements X509TrustManager {
  public abstract void checkClientTrusted(
      X509Certificate[] chain, String authType, Socket socket)
      throws CertificateException;

  public abstract void checkClientTrusted(
      X509Certificate[] chain, String authType, SSLEngine engine)
      throws CertificateException;

  public abstract void checkServerTrusted(
      X509Certificate[] chain, String authType, Socket socket)
      throws CertificateException;

  public abstract void checkServerTrusted(
      X509Certificate[] chain, String authType, SSLEngine engine)
      throws CertificateException;
}
