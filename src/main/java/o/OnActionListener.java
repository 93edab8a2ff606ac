/*
 * Callback contract with one method that takes no argument and returns nothing.
 */
package o;

public interface OnActionListener {
    public void onAction();
}
