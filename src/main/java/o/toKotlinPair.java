/*
 * Checkbox that keeps its own reference to the checked-change listener so that the checked state
 * can be changed silently. setChecked only forwards the value to that listener without changing
 * the state. setCheckedWithoutListener detaches the listener, changes the state, then reattaches
 * it.
 */
package o;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public class toKotlinPair extends AppCompatCheckBox {
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;

    // Only notifies the listener; the checked state itself is changed through setCheckedWithoutListener.
    @Override
    public void setChecked(boolean checked) {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.onCheckedChangeListener;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        super.setOnCheckedChangeListener(onCheckedChangeListener);
        // The stored copy is what setChecked notifies and what setCheckedWithoutListener
        // reattaches, so both must be updated together.
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setCheckedWithoutListener(boolean checked) {
        // When the state already matches, the method returns at once and never touches the
        // listener.
        if (isChecked() == checked) {
            return;
        }
        // The listener is detached before super.setChecked so that the change fires no callback,
        // and it is restored afterward in the same order.
        super.setOnCheckedChangeListener(null);
        super.setChecked(checked);
        super.setOnCheckedChangeListener(this.onCheckedChangeListener);
    }

    public toKotlinPair(Context context) {
        super(context);
    }
}
