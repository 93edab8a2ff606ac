/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package app;

public interface OnRefreshStartedListener {
   void onRefreshStarted();
}
