/*
 * Keeps a running total and count, so a caller can derive the mean as getSum() / getCount() once
 * the count is above zero.
 */
package o;

/**
 * Sums the values recorded under one name and counts them.
 */
public class FloatAccumulator {
    private float sum;
    private int count;

    public void add(float value) {
        this.sum += value;
        this.count++;
    }

    public float getSum() {
        return this.sum;
    }

    public int getCount() {
        return this.count;
    }
}
