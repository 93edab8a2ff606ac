/*
 * A marker type that joins BaseContract and TreeContract and adds no methods.
 */
package o;

public interface DocumentUriTree extends BaseContract, TreeContract {
}
