/*
 * Abstract base for an end-icon mode of a TextInputLayout. The constructor captures the layout,
 * its context, the icon view returned by the layout's ah$a, and the mode number. Subclasses must
 * implement setUp. By default the checked state is ignored and reads false, and every input type
 * is accepted.
 */
package o;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class toPlatform {
    CheckableImageButton endIconView;
    final int endIconMode;
    Context context;
    TextInputLayout textInputLayout;

    public void setEndIconChecked(boolean endIconChecked) {
    }

    public boolean isEndIconChecked() {
        return false;
    }

    public boolean isValidInputType(int n) {
        return true;
    }

    public abstract void setUp();

    toPlatform(TextInputLayout textInputLayout, int endIconMode) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.ah$a();
        this.endIconMode = endIconMode;
    }
}
