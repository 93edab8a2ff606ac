/*
 * Target subtype that passes false to its parent and exposes an integer value.
 */
package o;

public class MessageTarget extends AbstractTarget {
    protected MessageTarget() {
        super(false);
    }
    
    private int targetValue;
    public int getTargetValue() {
        return targetValue;
    }

}
