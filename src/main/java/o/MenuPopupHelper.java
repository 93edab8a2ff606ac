/*
 * Produces a public key's fingerprint as the Digests.Default digest of the key's encoded bytes. A
 * null key is rejected.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.security.PublicKey;

public final class MenuPopupHelper {
  public static final byte[] fingerprint(PublicKey publicKey) {
    Intrinsics.checkNotNullParameter(publicKey, "<this>");
    byte[] digest = new Digests.Default().digest(publicKey.getEncoded());
    Intrinsics.checkNotNullExpressionValue(digest, "Digest().digest(encoded)");
    return digest;
  }
}
