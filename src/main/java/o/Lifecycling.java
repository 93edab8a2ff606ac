/*
 * Checks certificate algorithm identifiers for RSA use. Two predicates accept plain RSA key
 * identifiers. verifySignature accepts an RSASSA-PSS identifier only when its parameters fit
 * scheme 9, 10 or 11. The static initializer encodes, once, the expected DER parameter blocks for
 * each scheme in two forms: digest identifiers without parameters, and digest identifiers with an
 * explicit DER NULL. verifySignature compares a certificate's encoded parameters byte for byte
 * against these blocks.
 */
package o;

import java.io.IOException;

public class Lifecycling {
    /**
     * These hold the expected DER encodings, filled by the static initializer. The Alt arrays use
     * digest identifiers carrying an explicit NULL, and the others omit digest parameters.
     * Suffixes 1, 2 and 3 belong to schemes 9, 10 and 11.
     */
    private static final byte[] signatureDerAlt1;
    private static final byte[] signatureDerAlt2;
    private static final byte[] signatureDerAlt3;
    private static final byte[] signatureDer1;
    private static final byte[] signatureDer2;
    private static final byte[] signatureDer3;

    public static boolean isAcceptedKey(AlgorithmId x509CertificateHolder) {
        ObjectId info = x509CertificateHolder.getAlgorithm();

        // Either of the two RSA encryption identifiers passes, the one from PkcsIds or the one
        // from X509Ids.
        return PkcsIds.rsaEncryption
                .matches(info) || X509Ids.rsaEncryption
                .matches(info);
    }

    public static boolean isAcceptedLeaf(AlgorithmId x509CertificateHolder) {
        ObjectId info = x509CertificateHolder.getAlgorithm();

        // Stricter than isAcceptedKey: only the PkcsIds identifier passes.
        return PkcsIds.rsaEncryption
                .matches(info);
    }

    /**
     * Only RSASSA-PSS identifiers pass. Scheme values 9, 10 and 11 map to the sha256, sha384 and
     * sha512 parameter sets built below. Any other value is rejected.
     */
    public static boolean  verifySignature(short signature, AlgorithmId x509CertificateHolder) {
        ObjectId info = x509CertificateHolder.getAlgorithm();

        if (!PkcsIds.rsaPss
                .matches(info)) {
            return false;
        }

        AsnEncodable publicKey = x509CertificateHolder.getParameters();

        // Absent or NULL parameters skip the byte comparison and fall through to the plain scheme
        // check at the end.
        if (publicKey != null && !(publicKey instanceof AsnNull)) {

            byte[] encodedKey;

            // An encoding failure rejects the identifier instead of propagating the exception.
            try {
                encodedKey = publicKey.toAsnPrimitive()
                        .getEncoded("DER");
            } catch (Exception e) {
                return false;
            }

            byte[] derKey;
            byte[] derKeyAlt;

            switch (signature) {
                case 9:
                    derKey = signatureDer1;
                    derKeyAlt = signatureDerAlt1;
                    break;
                case 10:
                    derKey = signatureDer2;
                    derKeyAlt = signatureDerAlt2;
                    break;
                case 11:
                    derKey = signatureDer3;
                    derKeyAlt = signatureDerAlt3;
                    break;
                default:
                    return false;
            }

            // Both encoding forms are accepted, because a digest identifier may or may not carry a
            // NULL parameter. Any other difference in the hash, mask-generation or integer fields
            // makes both comparisons fail.
            return ByteArrays.areEqual(
                    derKey, encodedKey) || ByteArrays.areEqual(
                    derKeyAlt, encodedKey);
        }

        // Without explicit parameters, every supported signature scheme matches
        switch (signature) {
            case 9:
            case 10:
            case 11:
                return true;
            default:
                return false;
        }
    }

    static {
        // Each scheme pairs a digest identifier with a mask-generation identifier wrapping the
        // same digest, an integer from LifecycleOwner.outputSize, and the integer 1. By variable
        // name the later pairings cross: pss3 goes with sha384 and pss2 with sha512.
        AlgorithmId sha256 = new AlgorithmId(DigestIds.sha256);
        AlgorithmId sha512 = new AlgorithmId(DigestIds.sha512);
        AlgorithmId sha384 = new AlgorithmId(DigestIds.sha384);
        AlgorithmId sha256Alt = new AlgorithmId(DigestIds.sha256, DerNull.INSTANCE);
        AlgorithmId sha512Alt = new AlgorithmId(DigestIds.sha512, DerNull.INSTANCE);
        AlgorithmId sha384Alt = new AlgorithmId(DigestIds.sha384, DerNull.INSTANCE);

        AlgorithmId pss1 = new AlgorithmId(PkcsIds.mgf, sha256);
        AlgorithmId pss2 = new AlgorithmId(PkcsIds.mgf, sha512);
        AlgorithmId pss3 = new AlgorithmId(PkcsIds.mgf, sha384);
        AlgorithmId pss1Alt = new AlgorithmId(PkcsIds.mgf, sha256Alt);
        AlgorithmId pss2Alt = new AlgorithmId(PkcsIds.mgf, sha512Alt);
        AlgorithmId pss3Alt = new AlgorithmId(PkcsIds.mgf, sha384Alt);


        // These integers are shared by both encoding forms, so each Alt block differs from its
        // plain counterpart only in the digest parameters.
        AsnInteger digestLen20 = new AsnInteger(LifecycleOwner.outputSize(4));
        AsnInteger digestLen32 = new AsnInteger(LifecycleOwner.outputSize(5));
        AsnInteger digestLen48 = new AsnInteger(LifecycleOwner.outputSize(6));
        AsnInteger saltLen0 = new AsnInteger(1L);

        try {
            signatureDer1 = new DefaultSpecialEffectsController$PssParameters(sha256, pss1, digestLen20, saltLen0).getEncoded("DER");
            signatureDer2 = new DefaultSpecialEffectsController$PssParameters(sha384, pss3, digestLen32, saltLen0).getEncoded("DER");
            signatureDer3 = new DefaultSpecialEffectsController$PssParameters(sha512, pss2, digestLen48, saltLen0).getEncoded("DER");
            signatureDerAlt1 = new DefaultSpecialEffectsController$PssParameters(sha256Alt, pss1Alt, digestLen20, saltLen0).getEncoded("DER");
            signatureDerAlt2 = new DefaultSpecialEffectsController$PssParameters(sha384Alt, pss3Alt, digestLen32, saltLen0).getEncoded("DER");
            signatureDerAlt3 = new DefaultSpecialEffectsController$PssParameters(sha512Alt, pss2Alt, digestLen48, saltLen0).getEncoded("DER");
        } catch (IOException e) {
            // An encoding failure becomes an unchecked exception, so class initialization fails
            // rather than leaving the arrays unset.
            throw new IllegalStateException(e.getMessage());
        }

    }

}
