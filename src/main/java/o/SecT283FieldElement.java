/*
 * Represents a 283-bit value as an array of 64-bit words and implements the abstract element
 * operations by handing the word arithmetic to finishUpdate and setOnTabChangedListener. Most
 * operations allocate a new word array, let a helper fill it from this element's words and any
 * operand's, and wrap it in a new instance. The two operations taking two extra operands gather
 * their terms in a 9-word scratch buffer and convert it to a result once at the end. Some methods
 * return this or delegate to a sibling, so those pairs share one implementation.
 */
package o;

import java.math.BigInteger;

public class SecT283FieldElement extends enqueueAction.valueOf {
    protected long[] x;

    public SecT283FieldElement() {
        this.x = setOnTabChangedListener.Instrument();
    }

    public SecT283FieldElement(BigInteger bigInteger) {
        // Only non-negative values of at most 283 bits pass: 2^283 − 1 is accepted, while 2^283,
        // with bitLength 284, throws, as does null.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 283) {
            throw new IllegalArgumentException("x value invalid for SecT283FieldElement");
        }
        this.x = finishUpdate.InstrumentAction(bigInteger);
    }

    /**
     * Stores the array itself rather than a copy, so the caller gives it up; each call in this
     * class passes one just obtained from setOnTabChangedListener.Instrument().
     */
    protected SecT283FieldElement(long[] x) {
        this.x = x;
    }

    @Override
    public enqueueAction $values() {
        long[] result = setOnTabChangedListener.Instrument();
        finishUpdate.valueOf(this.x, result);
        return new SecT283FieldElement(result);
    }

    @Override
    public enqueueAction HaptikSDK$a() {
        long[] result = setOnTabChangedListener.Instrument();
        finishUpdate.ah$b(this.x, result);
        return new SecT283FieldElement(result);
    }

    @Override
    public enqueueAction HaptikSDK$b() {
        long[] result = setOnTabChangedListener.Instrument();
        finishUpdate.$values(this.x, result);
        return new SecT283FieldElement(result);
    }

    @Override
    public enqueueAction HaptikSDK$c() {
        long[] result = setOnTabChangedListener.Instrument();
        finishUpdate.ag$a(this.x, result);
        return new SecT283FieldElement(result);
    }

    @Override
    public boolean HaptikSDK$d() {
        return true;
    }

    @Override
    public BigInteger HaptikSDK$e() {
        return setOnTabChangedListener.values(this.x);
    }

    @Override
    public enqueueAction Instrument() {
        long[] result = setOnTabChangedListener.Instrument();
        finishUpdate.Instrument(this.x, result);
        return new SecT283FieldElement(result);
    }

    @Override
    public enqueueAction Instrument(enqueueAction other) {
        long[] result = setOnTabChangedListener.Instrument();
        // other must be a SecT283FieldElement or this cast throws ClassCastException; the same
        // holds for every cast of an operand below.
        finishUpdate.valueOf(this.x, ((SecT283FieldElement) other).x, result);
        return new SecT283FieldElement(result);
    }

    @Override
    public int InstrumentAction() {
        // Matches the 283-bit limit the BigInteger constructor enforces.
        return 283;
    }

    @Override
    public enqueueAction InstrumentAction(int i) {
        // Counts of zero or below return this element unchanged, with no allocation.
        if (i < 1) {
            return this;
        }
        long[] result = setOnTabChangedListener.Instrument();
        finishUpdate.valueOf(this.x, i, result);
        return new SecT283FieldElement(result);
    }

    @Override
    public enqueueAction InstrumentAction(enqueueAction other) {
        // Applies $values to other and passes that result to the two-operand values, so it costs
        // one call of each.
        return values(other.$values());
    }

    @Override
    public enqueueAction InstrumentAction(enqueueAction other, enqueueAction left, enqueueAction right) {
        long[] thisX = this.x;
        long[] otherX = ((SecT283FieldElement) other).x;
        long[] leftX = ((SecT283FieldElement) left).x;
        long[] rightX = ((SecT283FieldElement) right).x;
        // Both products go into one 9-word buffer before it is turned into a single result.
        long[] wide = ensureContent.$values(9);
        finishUpdate.Instrument(thisX, otherX, wide);
        finishUpdate.Instrument(leftX, rightX, wide);
        long[] result = setOnTabChangedListener.Instrument();
        finishUpdate.HaptikSDK$a(wide, result);
        return new SecT283FieldElement(result);
    }

    @Override
    public boolean ag$a() {
        return setOnTabChangedListener.valueOf(this.x);
    }

    @Override
    public enqueueAction ah$a() {
        return this;
    }

    @Override
    public boolean ah$b() {
        return setOnTabChangedListener.Instrument(this.x);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecT283FieldElement)) {
            return false;
        }
        SecT283FieldElement secT283FieldElement = (SecT283FieldElement) obj;
        return setOnTabChangedListener.$values(this.x, secT283FieldElement.x);
    }

    @Override
    public int hashCode() {
        // Hashes words 0 to 4 only, since five 64-bit words (320 bits) cover all 283 bits, then
        // XORs in a fixed constant.
        return onActivityPreCreated.$values(this.x, 0, 5) ^ 2831275;
    }

    @Override
    public boolean invoke() {
        // Reads bit 0 of the lowest word.
        return (this.x[0] & 1) != 0;
    }

    @Override
    public int onXdkEvent() {
        return finishUpdate.$values(this.x);
    }

    @Override
    public enqueueAction valueOf(enqueueAction other) {
        return Instrument(other);
    }

    @Override
    public enqueueAction values(enqueueAction other) {
        long[] result = setOnTabChangedListener.Instrument();
        finishUpdate.InstrumentAction(this.x, ((SecT283FieldElement) other).x, result);
        return new SecT283FieldElement(result);
    }

    @Override
    public enqueueAction values(enqueueAction left, enqueueAction right) {
        long[] thisX = this.x;
        long[] leftX = ((SecT283FieldElement) left).x;
        long[] rightX = ((SecT283FieldElement) right).x;
        // Nine 64-bit words give 576 bits, room for a product of two operands of at most 283 bits,
        // which needs at most 566 bits.
        long[] wide = ensureContent.$values(9);
        // This element's own term is written into the buffer first; the left-right product then
        // goes into the same buffer, and a single final helper call converts the total into the
        // result.
        finishUpdate.toString(thisX, wide);
        finishUpdate.Instrument(leftX, rightX, wide);
        long[] result = setOnTabChangedListener.Instrument();
        finishUpdate.HaptikSDK$a(wide, result);
        return new SecT283FieldElement(result);
    }

    @Override
    public enqueueAction values(enqueueAction other, enqueueAction left, enqueueAction right) {
        return InstrumentAction(other, left, right);
    }
}
