/*
 * Checks SHA256withRSA signatures over a message with a public key and reports the outcome as a
 * VerificationResult instead of throwing. A good match is Valid and a mismatch is Invalid. Each of
 * three checked exceptions maps to its own failure type.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

public final class MenuPopup {
    private final PublicKey publicKey;

    public MenuPopup(PublicKey publicKey) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        this.publicKey = publicKey;
    }

    public MenuPopup(PublicKey key, int i) {
        // When bit 0 of i is set, the key argument is ignored and
        // DefaultKeys.getDefaultPublicKey() is used. Otherwise the given key passes to the primary
        // constructor, which rejects null.
        this((i & 1) != 0 ? DefaultKeys.getDefaultPublicKey() : key);
    }

    public final VerificationResult verify(byte[] message, byte[] signature) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(signature, "signature");
        try {
            // A new Signature object is created on each call, so calls share no mutable verifier
            // state.
            Signature instance = Signature.getInstance("SHA256withRSA");
            instance.initVerify(this.publicKey);
            instance.update(message);
            // A false result from verify means Invalid, which is kept distinct from the error
            // failures below.
            return instance.verify(signature) ? VerificationResult.Valid.INSTANCE : VerificationResult.Failure.Invalid.INSTANCE;
        } catch (SignatureException signatureException) {
            return new VerificationResult.Failure.SignatureError(signatureException);
        } catch (InvalidKeyException invalidKeyException) {
            return new VerificationResult.Failure.InvalidKeyError(invalidKeyException);
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            return new VerificationResult.Failure.NoSuchAlgorithmError(noSuchAlgorithmException);
        }
    }

    public MenuPopup() {
        // Flag 1 selects the default public key.
        this(null, 1);
    }
}
