/*
 * Detects the SunMSCAPI security provider by its registered name and builds signature algorithm
 * names from a digest and a key algorithm.
 */
package app;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.util.Strings;

class SunMscapiHelper {
  static boolean isSunMSCAPIAvailable() {
    return Security.getProvider("SunMSCAPI") != null;
  }

  static String describe(SignatureInfo preferredSignatureInfo) {
    // builds "<digest>WITH<algorithm>"
    return new StringBuilder()
        .append(DigestNames.getName(preferredSignatureInfo.getDigestAlgorithm()))
        .append("WITH")
        .append(Strings.valueOf(AlgorithmNames.getName(preferredSignatureInfo.getKeyAlgorithm())))
        .toString();
  }

  static boolean isSunMSCAPIProvider(Provider provider) {
    // A null provider yields false rather than an exception.
    return provider != null && isSunMSCAPIName(provider.getName());
  }

  static boolean isSunMSCAPIName(String name) {
    return "SunMSCAPI".equals(name);
  }
}
