/*
 * Exposes integer maximum, minimum, offset and count values through read-only getters on top of
 * BoundsBase.
 */
package o;

public class RangeBounds extends BoundsBase
{
    private int maxValue;
    private int minValue;
    private int offset;
    private int count;
    
    public int getMaxValue() {
        return this.maxValue;
    }
    
    public int getMinValue() {
        return this.minValue;
    }
    
    public int getOffset() {
        return this.offset;
    }
    
    public int getCount() {
        return this.count;
    }
}
