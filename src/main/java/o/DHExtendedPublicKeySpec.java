/*
 * Extends DHPublicKeySpec so the whole DHParameterSpec is kept with the key; p and g are read from
 * that spec, so a null spec throws before the field is set.
 */
package o;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

public class DHExtendedPublicKeySpec extends DHPublicKeySpec
{
    private final DHParameterSpec parameterSpec;
    
    public DHExtendedPublicKeySpec(final BigInteger bigInteger, final DHParameterSpec dhParameterSpec) {
        super(bigInteger, dhParameterSpec.getP(), dhParameterSpec.getG());
        this.parameterSpec = dhParameterSpec;
    }
    
    public DHParameterSpec getParameterSpec() {
        return this.parameterSpec;
    }
}
