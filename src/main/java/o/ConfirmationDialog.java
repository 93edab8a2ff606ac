/*
 * Builds a modal confirmation dialog from a data-bound layout: a title, a message, an optional
 * note and icon, up to two buttons and a cross button, with clicks routed back to one
 * ButtonClickListener. The constructors funnel into the nine-argument one, which fills the views.
 * onClick maps the clicked view's id to a listener method and then always dismisses the dialog.
 */
package o;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.app.dream11.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationDialog extends BaseDialog implements View.OnClickListener {
    private final ButtonClickListener listener;

    public interface ButtonClickListener {
        void onCrossButtonClicked();

        void onNegativeButtonClicked();

        void onPositiveButtonClicked();
    }

    /** The name the Kotlin callers give the listener. */
    public interface Listener extends ButtonClickListener {
    }

    /** Without the cross button, as the defaulting constructor leaves it. */
    public ConfirmationDialog(Context context, ButtonClickListener buttonClickListener, CharSequence title, CharSequence message, CharSequence positiveText, CharSequence negativeText, CharSequence note, Integer iconRes) {
        this(context, buttonClickListener, title, message, positiveText, negativeText, note, iconRes, false);
    }

    public ConfirmationDialog(Context context, ButtonClickListener buttonClickListener, CharSequence title, CharSequence message, CharSequence positiveText, CharSequence negativeText, CharSequence note, Integer iconRes, boolean showCrossButton, int mask) {
        // Each set bit in mask swaps that argument for its default: 4 title, 8 message, 16
        // positive text, 32 negative text, 64 note and 128 icon all become null, and 256 makes the
        // cross button false. Bits 1 and 2 are ignored, so context and listener pass through
        // unchanged. For example, mask 320 (256+64) drops the note and hides the cross button.
        this(context, buttonClickListener, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : message, (mask & 16) != 0 ? null : positiveText, (mask & 32) != 0 ? null : negativeText, (mask & 64) != 0 ? null : note, (mask & 128) != 0 ? null : iconRes, (mask & 256) != 0 ? false : showCrossButton);
    }

    public ConfirmationDialog(Context context, ButtonClickListener buttonClickListener, CharSequence title, CharSequence message, CharSequence positiveText, CharSequence negativeText, CharSequence note, Integer iconRes, boolean showCrossButton) {
        super(context, 2131951932);
        Intrinsics.checkNotNull(context, "context");
        this.listener = buttonClickListener;
        LayoutInflater from = LayoutInflater.from(context);
        DialogConfirmationBinding binding = (DialogConfirmationBinding) DataBindingUtil.inflate(from, 2131558582, null, false);
        // If inflation yields no binding, no content view or click listeners are set, so the
        // listener is never called.
        if (binding != null) {
            setContentView(binding.getRoot());
            binding.titleView.setText(title);
            binding.crossButton.setVisibility(showCrossButton ? 0 : 8);
            binding.crossButton.setOnClickListener(this);
            // The note is hidden only when it is null, unlike the buttons, so an empty note still
            // takes up its space.
            binding.noteView.setVisibility(note != null ? 0 : 8);
            if (note != null) {
                binding.noteView.setText(note);
            }
            binding.messageView.setText(message);
            // Spannable text may carry clickable spans, which respond to taps only once a link
            // movement method is set.
            if (message instanceof Spannable) {
                binding.messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            binding.positiveButton.setText(positiveText);
            // A null or empty label hides the button, so passing empty text gives a dialog with
            // only the other button.
            if (positiveText == null || positiveText.length() == 0) {
                binding.positiveButton.setVisibility(8);
            }
            binding.negativeButton.setText(negativeText);
            if (negativeText == null || negativeText.length() == 0) {
                binding.negativeButton.setVisibility(8);
            }
            // the icon is shown only when a drawable resource is given
            int iconVisibility = 8;
            AppCompatImageView appCompatImageView = binding.iconView;
            if (iconRes != null) {
                binding.iconView.setImageResource(iconRes.intValue());
                iconVisibility = 0;
            }
            appCompatImageView.setVisibility(iconVisibility);
            binding.positiveButton.setOnClickListener(this);
            binding.negativeButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        ButtonClickListener buttonClickListener = this.listener;
        if (buttonClickListener != null) {
            Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
            if (viewId == null || viewId.intValue() != R.id.positiveButton) {
                if (viewId == null || viewId.intValue() != R.id.negativeButton) {
                    if (viewId != null && viewId.intValue() == R.id.crossButton) {
                        buttonClickListener.onCrossButtonClicked();
                    }
                } else {
                    buttonClickListener.onNegativeButtonClicked();
                }
            } else {
                buttonClickListener.onPositiveButtonClicked();
            }
        }
        // Dismisses after every click, even when no listener was given or the id matches none of
        // the three buttons.
        dismiss();
    }
}
