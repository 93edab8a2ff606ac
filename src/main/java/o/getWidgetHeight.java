/*
 * Single-method callback that receives a measureChainWrap.
 */
package o;

public interface getWidgetHeight {
    void accept(measureChainWrap chain);
}
