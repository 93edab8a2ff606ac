/*
 * Converts a JSON array of certificates, each a Base64 string, into a list of Base64 values in
 * array order. A null or non-string element throws ParseException naming its position, with error
 * offset 0, and an empty array yields an empty list.
 */
package o;

import com.nimbusds.jose.util.Base64;

import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;

import net.minidev.json.JSONArray;

public class LinkifyCompat$$ExternalSyntheticLambda0 {
    public static List<Base64> parse(JSONArray array) throws ParseException {
        List<Base64> certList;
        // digest is the current array index and is the position reported in errors.
        int digest = 0;
        certList = new LinkedList<>();
        while (digest < array.size()) {

            Object cert = array.get(digest);
            if (cert == null) {
                StringBuilder sb = new StringBuilder();
                throw new ParseException(sb.append("The X.509 certificate at position ").append(digest).append(" must not be null").toString(), 0);
            }
            if (!(cert instanceof String)) {
                throw new ParseException("The X.509 certificate at position " + digest + " must be encoded as a Base64 string", 0);
            }
            String encodedCert = (String) cert;
            certList.add(new Base64(encodedCert));
            digest++;
        }
        return certList;
    }
}
