/*
 * Holds a required first element and an optional second one and converts to and from a sequence of
 * up to two entries. The overriding method writes first, then second wrapped in a getLatLong, into
 * a sequence whose type follows rangeBased; the private constructor reads that layout back and
 * sets rangeBased from the input's type.
 */
package o;

import java.util.Enumeration;

public class PairSequence extends isRw2Format implements startAnimations {
    /**
     * True for directly built instances, so they convert to a getAttributeRange.
     */
    private boolean rangeBased = true;
    private isSeekableFD first;
    private getRw2Attributes second;

    @Override
    public isThumbnail HaptikSDK$d() {
        getPngAttributes elements = new getPngAttributes(2);
        elements.values(this.first);
        if (this.second != null) {
            elements.values(new getLatLong(true, 0, this.second));
        }
        if (this.rangeBased) {
            return new getAttributeRange(elements);
        }
        return new skipBytes(elements);
    }

    public PairSequence(isSeekableFD first, getRw2Attributes second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns null for null and the same object when it already is a PairSequence; anything else
     * is parsed.
     */
    public static PairSequence getInstance(Object obj) {
        if (obj instanceof PairSequence) {
            return (PairSequence) obj;
        } else if (obj != null) {
            return new PairSequence(loadAttributes.values(obj));
        } else {
            return null;
        }
    }

    private PairSequence(loadAttributes sequence) {
        Enumeration enumeration = sequence.ag$a();
        this.first = (isSeekableFD) enumeration.nextElement();
        if (enumeration.hasMoreElements()) {
            this.second = ((saveJpegAttributes) enumeration.nextElement()).ah$b();
        }
        this.rangeBased = sequence instanceof getAttributeRange;
    }
}
