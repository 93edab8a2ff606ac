/*
 * Reports which JWE encryption methods and which JWE algorithms an implementation supports.
 */
package o;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;

import java.util.Set;

public interface strikeThrough
{
    Set<EncryptionMethod> supportedEncryptionMethods();
    
    Set<JWEAlgorithm> supportedJWEAlgorithms();
}
