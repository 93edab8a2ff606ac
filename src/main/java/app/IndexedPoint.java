/*
 * Immutable point pairing float x and y coordinates with an integer index, all held in public
 * final fields.
 */
package app;

public class IndexedPoint
{
    public final int index;
    public final float x;
    public final float y;
    
    public IndexedPoint(final int index, final float x, final float y) {
        this.index = index;
        this.x = x;
        this.y = y;
    }
}
