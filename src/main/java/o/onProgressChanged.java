/*
 * An int counter built on a parameterized base, with an initial value set at construction and an
 * addValue step that applies a delta.
 */
package o;

import kotlinx.coroutines.channels.BufferOverflow;

final class onProgressChanged extends DatePickerBindingAdapter$1<Integer> implements FrameLayoutBindingAdapter<Integer> {
  public onProgressChanged(int initialValue) {
    super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
    updateValue(Integer.valueOf(initialValue));
  }
  
  public final boolean addValue(int delta) {
    // The lock makes reading the current value and writing the sum one step, so two concurrent
    // addValue calls cannot both start from the same old value; the sum wraps on overflow, e.g.
    // Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
    synchronized (this) {
      return updateValue(Integer.valueOf(((Number)getValue()).intValue() + delta));
    } 
  }
}
