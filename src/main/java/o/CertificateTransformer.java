/*
 * Single-method contract that maps one X509Certificate to a returned X509Certificate.
 */
package o;

import java.security.cert.X509Certificate;

public interface CertificateTransformer {
    X509Certificate transform(X509Certificate x509Certificate);
}
