package o;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEHeader;

/**
 * JWE decrypter.
 */
public interface JweDecrypter extends JweProvider {


	/**
	 * Decrypts the encrypted key for the specified header.
	 *
	 * @param header              The header.
	 * @param encryptedKey        The encrypted key.
	 *
	 * @return The decryption result.
	 *
	 * @throws JOSEException If decryption failed.
	 */
	KeyDecryptionResult decryptKey(JWEHeader header, byte[] encryptedKey)
		throws JOSEException;
}
