/*
 * Builds one tappable row for a single-choice question, showing either an image or a circle marker
 * beside the text. The first tap marks the row selected at once and, half a second later, reports
 * the row's value to the listener given at construction; setState switches the row's styling
 * between the two states using theme colors.
 */
package so.plotline.insights.OptionModals;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import o.R;
import o.ViewUtils2;
import o.ThemeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class OptionView extends LinearLayout {

    public TextView circle;
    public ImageView optionImage;
    public TextView optionText;
    public LinearLayout optionLayout;
    public Boolean hasImage;
    /**
     * Set on the first tap and never cleared, so each view reports at most one choice for its
     * lifetime.
     */
    private boolean optionChosen = false;

    private void selectOption(OptionSelectListener mListener, String value) {
        if (optionChosen) {
            return;
        }
        optionChosen = true;
        final String PRESSED_STATE = "SELECTED";
        // Show the option as selected
        setState(PRESSED_STATE);

        // Notify the listener after .5s
        Handler handler = new Handler();
        // The no-argument Handler runs on the looper of the thread that handled the tap. Only the
        // first tap posts the delayed callback; later taps are ignored.
        handler.postDelayed(() -> {
           // The value passed is the one given to the constructor, not the displayed text.
           mListener.onOptionSelected(value);
        }, 500);

    }

    /**
     * Only the exact string SELECTED gives the selected style; any other value, including
     * UNSELECTED, gives the normal style.
     */
    public void setState(String state) {
        int optionTextColor = ThemeUtils.getColor(this.getContext(), ThemeUtils.optionTextColorKey, R.ColorResources.plotline_option_text);
        int optionBorderColor = ThemeUtils.getColor(this.getContext(), ThemeUtils.optionBorderColorKey, R.ColorResources.plotline_option_border);
        int optionBackgroundColor = ThemeUtils.getColor(this.getContext(), ThemeUtils.optionBackgroundColorKey, R.ColorResources.plotline_option_background);

        if (state.equals("SELECTED")) {
            // Update circle-view
            circle.setBackground(ThemeUtils.getDrawable(this.getContext(), R.DrawableResources.plotline_circle_filled, optionTextColor));

            // Color the background
            optionLayout.setBackground(ThemeUtils.createBackground(this.getContext(), R.DrawableResources.plotline_optionbgselected, optionTextColor, 1, optionBackgroundColor));
        } else {
            // Update option text color to normal color
            optionText.setTextColor(optionTextColor);

            // Update circle-view
            circle.setBackground(ThemeUtils.getBorderedDrawable(this.getContext(), R.DrawableResources.plotline_circle, optionTextColor, 1));

            // Color the background
            optionLayout.setBackground(ThemeUtils.createBackground(this.getContext(), R.DrawableResources.plotline_optionbg, optionBorderColor, 1, optionBackgroundColor));
        }
    }

    public interface OptionSelectListener {
        void onOptionSelected(String newValue);
    }

    /**
     * imageurl must not be null, since isEmpty is called on it; empty means text-only. border sets
     * the image size in dp. The circle marker is looked up under the checkbox id of the inflated
     * layout.
     */
    public OptionView(Context context, String value, String text, String imageurl, int border, OptionSelectListener mListener) {
        super(context);
        final String NORMAL_STATE = "UNSELECTED";

        LinearLayout.inflate(this.getContext(), R.LayoutResources.plotline_single_correct_option_layout, this);

        hasImage = !imageurl.isEmpty();

        circle = this.findViewById(R.IdResources.checkbox);
        optionImage = this.findViewById(R.IdResources.option_image);
        optionText = this.findViewById(R.IdResources.option_text);
        optionLayout = this.findViewById(R.IdResources.ll_option);

        optionText.setText(text);

        if (hasImage) {
            int size = (int)ViewUtils2.dpToPx(border);
            int cornerRadiusPx = (int) ViewUtils2.dpToPx(2.0F);

            RequestOptions requestOptions = new RequestOptions().override(size).centerCrop();

            RoundedCorners roundCorner = new RoundedCorners(cornerRadiusPx);
            Glide.with(context).load(imageurl).apply(requestOptions).transform(roundCorner).into(optionImage);
            optionImage.getLayoutParams().height = size;
            // With an image the circle is hidden, so selection shows only through the row
            // background.
            circle.setVisibility(View.GONE);
        } else {
            optionImage.setVisibility(View.GONE);
        }

        // Applies the unselected theme styling before any tap, replacing the inflated layout's own
        // background and text color.
        setState(NORMAL_STATE);
        // Taps land on the inner option layout, not on this view; the listener captured here is
        // the one later notified.
        optionLayout.setOnClickListener(view -> selectOption(mListener, value));
    }
}
