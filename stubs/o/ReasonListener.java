// Stand-in for the Plotline SDK's answer to an element lookup (no registry here serves it): the
// element's bounds, or null when the screen does not show it.
package o;

public interface ReasonListener {
    void onReason(ElementBounds bounds);
}
