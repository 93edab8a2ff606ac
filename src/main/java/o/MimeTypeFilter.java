/*
 * Single-method callback that receives one string value.
 */
package o;

public interface MimeTypeFilter {
    void accept(String str);
}
