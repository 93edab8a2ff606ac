/*
 * Declares what a flex layout container exposes to the code that measures and places its children.
 * It gives indexed access to child views as flex items, the list of flex lines it holds, padding
 * on every side, the direction and alignment settings, and helpers for child measure specs and
 * sizes. The main-axis sums and the largest main size describe lines already computed.
 */
package o;

import android.view.View;

import java.util.List;

public abstract interface FlexItemContainer
{
    void addFlexItem(final View view, final int index, final int indexInLine, final FlexLine flexLine);
    
    void addFlexLine(final FlexLine flexLine);
    
    void addView(final int index, final View view);
    
    int getAlignContent();
    
    int getAlignItems();
    
    int getChildHeightMeasureSpec(final int measureSpec, final int padding, final int childDimension);
    
    int getChildMeasuredSize(final View view, final int index, final int indexInLine);
    
    int getChildWidthMeasureSpec(final int measureSpec, final int padding, final int childDimension);
    
    int getFlexDirection();
    
    View getFlexItemAt(final int index);
    
    int getFlexItemCount();
    
    int getFlexItemIndex(final View view);
    
    List<FlexLine> getFlexLines();
    
    int getFlexLineCount();
    
    int getJustifyContent();
    
    int getLargestMainSize();
    
    int getPaddingBottom();
    
    int getPaddingEnd();
    
    int getPaddingLeft();
    
    int getPaddingRight();
    
    int getPaddingStart();
    
    int getPaddingTop();
    
    View getReorderedFlexItemAt(final int index);
    
    int getSumOfMainSize();
    
    boolean isMainAxisHorizontal();
    
    /**
     * Replaces the whole list of lines, not a single entry.
     */
    void setFlexLines(final List<FlexLine> flexLines);
}
