/*
 * Callback receiving the new width and height whenever a size changes.
 */
package app;

public interface SizeListener {
    void onSizeChanged(int width, int height);
}
