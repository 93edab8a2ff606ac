package app;

/** Whether a certificate chain holds a null entry, as Kotlin's contains(null) on an array. */
public final class CertificateChecks {
    private CertificateChecks() {
    }

    public static boolean containsNull(Object[] chain) {
        for (Object certificate : chain) {
            if (certificate == null) {
                return true;
            }
        }
        return false;
    }
}
