/*
 * Single-method callback that receives a boolean change flag.
 */
package o;

public interface ChangeCallback {
    void onChanged(boolean changed);
}
