/*
 * Wraps several kinds of attribute objects into one type that exposes the attributes and a
 * thumbnail. wrap returns null and existing instances unchanged and converts four other accepted
 * types. Each constructor stores the attributes and derives the thumbnail from them.
 */
package o;

public class isCancelable extends isRw2Format implements getOrfAttributes
{
    getRw2Attributes attributes;
    isThumbnail thumbnail;
    
    public static isCancelable wrap(final Object o) {
        // The instanceof checks run in this order, so an object matching several types takes the
        // first branch that matches. Any other type throws IllegalArgumentException naming its
        // class.
        if (o != null && !(o instanceof isCancelable)) {
            if (o instanceof getChildFragmentManager) {
                return new isCancelable(getChildFragmentManager.InstrumentAction(o));
            }
            if (o instanceof DialogFragment$4) {
                return new isCancelable((DialogFragment$4)o);
            }
            if (o instanceof saveJpegAttributes) {
                return new isCancelable(getChildFragmentManager.values((saveJpegAttributes)o, false));
            }
            if (o instanceof loadAttributes) {
                return new isCancelable(DialogFragment$4.values(o));
            }
            throw new IllegalArgumentException("unknown object in factory: " + o.getClass().getName());
        }
        return (isCancelable)o;
    }
    
    public isCancelable(final DialogFragment$4 attributes) {
        this.attributes = attributes;
        this.thumbnail = attributes.HaptikSDK$d();
    }
    
    public isCancelable(final getChildFragmentManager attributes) {
        this.attributes = attributes;
        this.thumbnail = new readChar(false, 0, attributes);
    }
    
    @Override
    public isThumbnail HaptikSDK$d() {
        return this.thumbnail;
    }
    
    public getRw2Attributes getAttributes() {
        return this.attributes;
    }
}
