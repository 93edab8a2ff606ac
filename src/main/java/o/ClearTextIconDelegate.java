/*
 * Drives a clear-text end icon on a TextInputLayout. Tapping the icon clears the field, and the
 * icon fades and scales in only while the field or the icon has focus and the text is non-empty.
 * initialize sets the icon, registers two layout listeners and builds the animators; those
 * listeners attach or detach the shared text watcher and focus listener as the edit text changes.
 * Each show or hide decision goes from shouldShowEndIcon into animateEndIcon, which switches
 * between the fade-in set and the fade-out animator. initAnimators must run before any
 * animateEndIcon call, because both animator fields start out null.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class ClearTextIconDelegate extends IconDelegate {
    /**
     * Re-evaluates visibility after each edit, but only when getInitSettings returns null; when it
     * is non-null, onVisibilityChanged drives the animation instead.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            if (ClearTextIconDelegate.this.textInputLayout.getInitSettings() == null) {
                ClearTextIconDelegate.animateEndIcon(ClearTextIconDelegate.this, ClearTextIconDelegate.this.shouldShowEndIcon());
            }
        }
    };
    /**
     * One instance is set on both the edit text and the end icon view, so moving focus between the
     * two re-checks visibility each time.
     */
    private final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            ClearTextIconDelegate.animateEndIcon(ClearTextIconDelegate.this, ClearTextIconDelegate.this.shouldShowEndIcon());
        }
    };
    private ValueAnimator fadeOutAnimator;
    /**
     * Sets the initial visibility and hooks the focus listener onto both views. The watcher is
     * removed before it is added, so repeated calls leave only one copy registered.
     */
    private final TextInputLayout.values endIconChangedListener = new TextInputLayout.values() {
        public void InstrumentAction(TextInputLayout textInputLayout) {
            final EditText editText = textInputLayout.ah$b();
            textInputLayout.setEndIconVisible(ClearTextIconDelegate.this.shouldShowEndIcon());
            editText.setOnFocusChangeListener(ClearTextIconDelegate.this.focusChangeListener);
            ClearTextIconDelegate.this.endIconView.setOnFocusChangeListener(ClearTextIconDelegate.this.focusChangeListener);
            editText.removeTextChangedListener(ClearTextIconDelegate.this.textWatcher);
            editText.addTextChangedListener(ClearTextIconDelegate.this.textWatcher);
        }
    };
    /**
     * Undoes the hookup only when called with mode 2 and a non-null edit text. Each focus listener
     * is cleared only where it is still this delegate's own, so a listener set elsewhere is left
     * in place.
     */
    private final TextInputLayout.Instrument editTextChangeListener = new TextInputLayout.Instrument() {
        public void InstrumentAction(TextInputLayout layout, int mode) {
            final EditText editText = layout.ah$b();
            if (editText != null && mode == 2) {
                // Posted to the edit text's queue, so the watcher removal and the forced show run
                // after the current call has returned.
                editText.post(new Runnable() {
                    public void run() {
                        editText.removeTextChangedListener(ClearTextIconDelegate.this.textWatcher);
                        ClearTextIconDelegate.animateEndIcon(ClearTextIconDelegate.this, true);
                    }
                });
                if (editText.getOnFocusChangeListener() == ClearTextIconDelegate.this.focusChangeListener) {
                    editText.setOnFocusChangeListener((View.OnFocusChangeListener) null);
                }

                if (ClearTextIconDelegate.this.endIconView.getOnFocusChangeListener() == ClearTextIconDelegate.this.focusChangeListener) {
                    ClearTextIconDelegate.this.endIconView.setOnFocusChangeListener((View.OnFocusChangeListener) null);
                }
            }

        }
    };
    private AnimatorSet fadeInAnimator;

    public ClearTextIconDelegate(TextInputLayout textInputLayout, int customEndIcon) {
        super(textInputLayout, customEndIcon);
    }

    @Override
    void initialize() {
        // A customEndIcon of 0 means none was given, so the default cancel drawable is used.
        this.textInputLayout.setEndIconDrawable(this.customEndIcon != 0 ? this.customEndIcon : R.drawable.mtrl_ic_cancel);
        this.textInputLayout.setEndIconContentDescription(this.textInputLayout.getResources().getText(R.string.clear_text_end_icon_content_description));
        this.textInputLayout.setEndIconCheckable(false);
        this.textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Editable text = ClearTextIconDelegate.this.textInputLayout.ah$b().getText();
                // getText may return null, so the clear is guarded; the layout call below runs on
                // every tap either way.
                if (text != null) {
                    text.clear();
                }

                ClearTextIconDelegate.this.textInputLayout.a();
            }
        });
        this.textInputLayout.$values(this.endIconChangedListener);
        this.textInputLayout.$values(this.editTextChangeListener);
        // Animators are built last; animateEndIcon dereferences both fields, so it must not be
        // reached before this point.
        this.initAnimators();
    }

    @Override
    void onVisibilityChanged(boolean visible) {
        // Animates on this path only when getInitSettings is non-null; the null case is left to
        // the text watcher.
        if (this.textInputLayout.getInitSettings() != null) {
            animateEndIcon(visible);
        }

    }

    /**
     * Static bridge that lets the anonymous listeners reach the private instance method.
     */
    private static void animateEndIcon(final ClearTextIconDelegate delegate, boolean show) {
        delegate.animateEndIcon(show);
    }

    private void animateEndIcon(boolean show) {
        // isVisible is true when onXdkEvent() already equals the requested state; the started
        // animation is then ended at once, jumping straight to its final frame instead of playing.
        boolean isVisible = this.textInputLayout.onXdkEvent() == show;
        // A show request while the fade-in is already running is ignored, so it is not restarted.
        // A hide request always cancels the fade-in and starts the fade-out.
        if (show && !this.fadeInAnimator.isRunning()) {
            this.fadeOutAnimator.cancel();
            this.fadeInAnimator.start();
            if (isVisible) {
                this.fadeInAnimator.end();
            }
        } else if (!show) {
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
            if (isVisible) {
                this.fadeOutAnimator.end();
            }
        }

    }

    /**
     * Fade-in plays a 0.8 to 1.0 scale over 150 ms together with a 0 to 1 alpha over 100 ms, and
     * makes the icon visible when it starts. Fade-out animates only alpha, 1 to 0 over 100 ms, and
     * hides the icon when it ends.
     */
    private void initAnimators() {
        ValueAnimator scaleAnimator = this.createScaleAnimator();
        ValueAnimator alphaAnimator = this.createAlphaAnimator(0.0F, 1.0F);
        this.fadeInAnimator = new AnimatorSet();
        this.fadeInAnimator.playTogether(new Animator[]{scaleAnimator, alphaAnimator});
        this.fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                ClearTextIconDelegate.this.textInputLayout.setEndIconVisible(true);
            }
        });
        this.fadeOutAnimator = this.createAlphaAnimator(1.0F, 0.0F);
        this.fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                ClearTextIconDelegate.this.textInputLayout.setEndIconVisible(false);
            }
        });
    }

    /**
     * The varargs range is passed straight to ofFloat, so callers give the start and end alpha;
     * each frame writes the current value to the end icon's alpha.
     */
    private ValueAnimator createAlphaAnimator(float... range) {
        ValueAnimator animator = ValueAnimator.ofFloat(range);
        animator.setInterpolator(Interpolators.FADE);
        animator.setDuration(100L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                ClearTextIconDelegate.this.endIconView.setAlpha(alpha);
            }
        });
        return animator;
    }

    private ValueAnimator createScaleAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.8F, 1.0F});
        animator.setInterpolator(Interpolators.SCALE);
        animator.setDuration(150L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (Float) animation.getAnimatedValue();
                ClearTextIconDelegate.this.endIconView.setScaleX(scale);
                ClearTextIconDelegate.this.endIconView.setScaleY(scale);
            }
        });
        return animator;
    }

    private boolean shouldShowEndIcon() {
        EditText editText = this.textInputLayout.ah$b();
        // True only when an edit text exists, either it or the icon holds focus, and the text has
        // at least one character.
        return editText != null && (editText.hasFocus() || this.endIconView.hasFocus()) && editText.getText().length() > 0;
    }
}
