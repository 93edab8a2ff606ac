/*
 * Mutable holder of fifteen int layout measurements, all starting at 0, with plain accessors and
 * remaining* helpers. Each helper subtracts an occupied amount from a total, and for four of them
 * also a paired reserve field. Nothing validates or clamps the values, so the helpers can return
 * negatives. offset and span have setters but no getters and are read only through remainingOffset
 * and remainingSpan.
 */
package com.instabug.apm.cache.model;

public class LayoutMetrics {
    private int top;
    private int left;
    private int margin;
    private int extent;
    private int trailing;
    private int size;
    private int bottom;
    private int gap;
    private int inset;
    private int start;
    private int right;
    private int end;
    private int offset;
    private int spacing;
    private int span;

    public int getStart() {
        return start;
    }

    /**
     * Subtracts both occupied and margin from size. With size 100, occupied 30 and margin 10 the
     * result is 60; with occupied 95 it is -5.
     */
    public int remainingSize(int occupied) {
        return size - occupied - margin;
    }

    public int getLeft() {
        return left;
    }

    /**
     * Unlike the other remaining* helpers, no reserve field is subtracted here, only occupied:
     * offset 40 with occupied 15 gives 25.
     */
    public int remainingOffset(int occupied) {
        return offset - occupied;
    }

    public int getMargin() {
        return margin;
    }

    /**
     * trailing plays the reserve role for extent. With extent 80, occupied 50 and trailing 8 the
     * result is 22.
     */
    public int remainingExtent(int occupied) {
        return extent - occupied - trailing;
    }

    public int getSize() {
        return size;
    }

    /**
     * inset is taken off right along with occupied. With right 50, inset 4 and occupied 20 the
     * result is 26.
     */
    public int remainingRight(int occupied) {
        return right - inset - occupied;
    }

    public int getGap() {
        return gap;
    }

    /**
     * spacing is the reserve for span. With span 12, occupied 10 and spacing 3 the result is -1,
     * since nothing clamps it.
     */
    public int remainingSpan(int occupied) {
        return span - occupied - spacing;
    }

    public int getTop() {
        return top;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getTrailing() {
        return trailing;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getExtent() {
        return extent;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getEnd() {
        return end;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getBottom() {
        return bottom;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public int getInset() {
        return inset;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setTrailing(int trailing) {
        this.trailing = trailing;
    }

    public void setExtent(int extent) {
        this.extent = extent;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setInset(int inset) {
        this.inset = inset;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setSpan(int span) {
        this.span = span;
    }
}
