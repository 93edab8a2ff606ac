/*
 * End-icon handler for a TextInputLayout whose initialize removes the icon's click listener,
 * drawable and content description by setting each to null.
 */
package o;

import com.google.android.material.textfield.TextInputLayout;

public class ClearEndIconDelegate extends EndIconHandler {
    public ClearEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout, 0);
    }

    @Override
    void initialize() {
        this.textInputLayout.setEndIconOnClickListener(null);
        this.textInputLayout.setEndIconDrawable(null);
        this.textInputLayout.setEndIconContentDescription(null);
    }
}
