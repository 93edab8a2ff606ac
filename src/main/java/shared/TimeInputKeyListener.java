/*
 * Switches the selected time field between an hour chip input and a minute chip input and records
 * the choice in TimeModel.selection. attachListeners must run first to install the listeners.
 * Editor action 5 on the hour field, or a qualifying key while minutes are not selected, moves the
 * selection to minutes. Key 67 on an empty field while minutes are selected moves it back to
 * hours.
 */
package shared;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.ChipTextInputComboView;
import com.google.android.material.timepicker.TimeModel;

class TimeInputKeyListener implements TextView.OnEditorActionListener, View.OnKeyListener {
    private final ChipTextInputComboView hourInput;
    /**
     * Any onKey call that arrives while another is still in progress returns false, so the key is
     * left unhandled.
     */
    private boolean isHandlingKey = false;
    private final ChipTextInputComboView minuteInput;
    private final TimeModel timeModel;

    TimeInputKeyListener(ChipTextInputComboView hourInputView, ChipTextInputComboView minuteInputView, TimeModel timeModel) {
        this.hourInput = hourInputView;
        this.minuteInput = minuteInputView;
        this.timeModel = timeModel;
    }

    public void attachListeners() {
        TextInputLayout hourInputFrame = this.hourInput.getTextInput();
        TextInputLayout minuteInputFrame = this.minuteInput.getTextInput();
        EditText hourInputEditText = hourInputFrame.getEditText();
        EditText minuteInputEditText = minuteInputFrame.getEditText();
        hourInputEditText.setImeOptions(268435461);
        minuteInputEditText.setImeOptions(268435462);
        // Only the hour field gets an editor-action listener; both fields share the key listener.
        hourInputEditText.setOnEditorActionListener(this);
        hourInputEditText.setOnKeyListener(this);
        minuteInputEditText.setOnKeyListener(this);
    }

    /**
     * 10 checks the hour chip and 12 the minute chip. Any other value unchecks both chips but is
     * still stored in the model.
     */
    private void selectInput(int toSelect) {
        this.minuteInput.setChecked(toSelect == 12);
        this.hourInput.setChecked(toSelect == 10);
        this.timeModel.selection = toSelect;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = actionId == 5;
        if (handled) {
            selectInput(12);
        }
        return handled;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled;
        if (this.isHandlingKey) {
            return false;
        }
        this.isHandlingKey = true;
        EditText editText = (EditText) v;
        // The branch depends on the model's selection, not on which field sent the key.
        if (this.timeModel.selection == 12) {
            handled = handleDelete(keyCode, event, editText);
        } else {
            handled = handleNumberKey(keyCode, event, editText);
        }
        this.isHandlingKey = false;
        return handled;
    }

    private boolean handleDelete(int keyCode, KeyEvent event, EditText editText) {
        // Example: with minutes selected and the field empty, key 67 with action 0 selects hours.
        // If the field holds any text, the key is left for the field to handle.
        boolean handled = keyCode == 67 && event.getAction() == 0 && TextUtils.isEmpty(editText.getText());
        if (handled) {
            selectInput(10);
        }
        return handled;
    }

    private boolean handleNumberKey(int keyCode, KeyEvent event, EditText editText) {
        Editable editable = editText.getText();
        if (editable == null) {
            return false;
        }
        boolean handled;
        // Handled only for key codes 7 to 16 with action 1, the cursor at position 2 and exactly
        // two characters. For example, a field holding "12" with the cursor at its end moves the
        // selection to minutes.
        if (keyCode < 7 || keyCode > 16 || event.getAction() != 1 || editText.getSelectionStart() != 2 || editable.length() != 2) {
            handled = false;
        } else {
            handled = true;
        }
        if (handled) {
            selectInput(12);
        }
        return handled;
    }
}
