/*
 * Wraps an ASN.1 IA5 string as a DER IA5 string by copying its text, and prints that text after a
 * NetscapeRevocationURL label.
 */
package common;

import org.bouncycastle.asn1.ASN1IA5String;
import org.bouncycastle.asn1.DERIA5String;

public class NetscapeRevocationUrl extends DERIA5String
{
    public NetscapeRevocationUrl(final ASN1IA5String ia5String) {
        super(ia5String.getString());
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NetscapeRevocationURL: ");
        sb.append(this.getString());
        return sb.toString();
    }
}
