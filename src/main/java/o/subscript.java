/*
 * Adds raw key bytes to strikeThrough's supported sets; getting them may throw JOSEException.
 */
package o;

import com.nimbusds.jose.JOSEException;

public interface subscript extends strikeThrough
{
    byte[] getKeyBytes() throws JOSEException;
}
