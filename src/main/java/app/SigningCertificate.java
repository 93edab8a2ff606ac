/*
 * Reads this app's first signing certificate from PackageManager, parses it as X.509 and SHA-1
 * hashes its encoding. Returns the hash as uppercase hex pairs separated by colons. Any exception,
 * including an empty signatures array, is printed and the initial empty string is returned.
 */
package app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SigningCertificate {
    public static String getCertificateFingerprint(Context context) {
        String fingerprint = "";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = pinfo.signatures;

            byte[] certificateBytes = signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(certificateBytes);

            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate x509 = (X509Certificate) cf.generateCertificate(input);

            MessageDigest md = MessageDigest.getInstance("SHA1");

            // Hashes the whole encoded certificate, not just its public key.
            byte[] publicKey = md.digest(x509.getEncoded());

            fingerprint = bytesToHex(publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fingerprint;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            // A negative byte sign-extends, so (byte)0xAB gives "ffffffab" and is cut to its last
            // two digits; 0x05 gives "5" and is padded to "05".
            String hex = Integer.toHexString(bytes[i]);
            int hexSize = hex.length();
            if (hexSize == 1) {
                hex = "0".concat(hex);
            }

            // hexSize is the length before padding, so padded single digits never reach the trim.
            if (hexSize > 2) {
                hex = hex.substring(hexSize - 2, hexSize);
            }

            hexString.append(hex.toUpperCase());
            // Adds separators only between pairs: {0x05, (byte)0xAB} becomes "05:AB".
            if (i < bytes.length - 1) {
                hexString.append(':');
            }
        }
        return hexString.toString();
    }


}
