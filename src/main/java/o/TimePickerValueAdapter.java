/*
 * Specializes TextViewBindingAdapter for TimePickerValue, passing false to its constructor.
 */
package o;

public final class TimePickerValueAdapter extends TextViewBindingAdapter<TimePickerValue> {
    public TimePickerValueAdapter() {
        super(false);
    }
}
