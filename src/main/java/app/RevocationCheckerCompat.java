/*
 * Looks for PKIXRevocationChecker once, at class load, and treats any exception from the lookup as
 * absence. Only when the class was found does it hand the builder, parameters and OCSP responses
 * to OcspRevocationConfigurer.
 */
package app;

import java.security.cert.CertPathBuilder;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.X509Certificate;
import java.util.Map;

abstract class RevocationCheckerCompat {
    private static final Class<?> pkixRevocationChecker;

    static {
        Class<?> cls;
        try {
            cls = ReflectionHelper.findClass("java.security.cert.PKIXRevocationChecker");
        } catch (Exception e) {
            cls = null;
        }
        pkixRevocationChecker = cls;
    }

    // Only configured where the platform provides PKIXRevocationChecker.
    static void checkRevocation(CertPathBuilder builder, PKIXBuilderParameters params, Map<X509Certificate, byte[]> ocspResponses) {
        if (pkixRevocationChecker != null) {
            OcspRevocationConfigurer.configure(builder, params, ocspResponses);
        }
    }
}
