/*
 * Value holder for four int edges, top, right, bottom and left, exposed only through getters.
 */
package o;

public final class IconBounds {

    private int bottom;
    private int left;
    private int right;

    private int top;


    public int getTop() {
        return this.top;
    }

    public int getRight() {
        return this.right;
    }

    public int getBottom() {
        return this.bottom;
    }

    public int getLeft() {
        return this.left;
    }
}
