/*
 * Builds one tappable row for a multiple-choice question, showing either an image or a checkbox
 * beside the text, and keeps its own selected flag. Taps on the row and changes to the checkbox
 * both go through setIsSelected, which stores the flag, syncs the checkbox and restyles the row
 * from theme colors.
 */
package so.plotline.insights.OptionModals;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import o.R;
import o.ViewUtils2;
import o.ThemeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class MultiCorrectOptionView extends LinearLayout {

    public Boolean hasImage = false;
    public Boolean selected = false;
    public CheckBox checkBox;
    public ImageView optionImage;
    public TextView optionText;
    public String value;
    public LinearLayout optionLayout;

    private void applySelected(boolean z) {
        setIsSelected(z);
    }

    private void toggle() {
        setIsSelected(!selected);
    }

    /**
     * imageurl must not be null, since isEmpty is called on it; an empty string means a text-only
     * row. border is the image size in dp, used for both the decoded size and the view height.
     */
    public MultiCorrectOptionView(Context context, String value, String text, String imageurl, int border) {
        super(context);
        this.value = value;

        LinearLayout.inflate(this.getContext(), R.LayoutResources.plotline_multi_correct_option_layout, this);
        hasImage = !imageurl.isEmpty();

        checkBox = this.findViewById(R.IdResources.checkbox);
        optionImage = this.findViewById(R.IdResources.option_image);
        optionText = this.findViewById(R.IdResources.option_text);
        optionLayout = this.findViewById(R.IdResources.ll_option);

        optionText.setText(text);

        if (hasImage) {
            int size = (int)ViewUtils2.dpToPx(border);
            int cornerRadiusPx = (int) ViewUtils2.dpToPx(2.0F);

            // override(size) asks Glide for a size-by-size bitmap, centerCrop fills it, and the
            // transform rounds its corners by 2 dp.
            RequestOptions requestOptions = new RequestOptions().override(size).centerCrop();
            RoundedCorners roundCorner = new RoundedCorners(cornerRadiusPx);

            Glide.with(context).load(imageurl).apply(requestOptions).transform(roundCorner).into(optionImage);
            optionImage.getLayoutParams().height = size;
            // With an image the checkbox is hidden, so selection shows only through the row
            // background.
            checkBox.setVisibility(View.GONE);
        } else {
            optionImage.setVisibility(View.GONE);
        }

        setIsSelected(selected);

        optionLayout.setOnClickListener(view -> toggle());

        // No loop: tapping the row calls setIsSelected(true), whose setChecked(true) changes the
        // box and fires this listener, which calls setIsSelected(true) again; that inner
        // setChecked changes nothing, so the restyle runs twice and stops.
        checkBox.setOnCheckedChangeListener((compoundButton, isValueChecked) -> applySelected(isValueChecked));
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }


    /**
     * newSelected is unboxed, so null throws. Selected rows get a border in the option text color,
     * unselected rows the option border color, both over the option background color.
     */
    public void setIsSelected(Boolean newSelected) {
        this.selected = newSelected;

        int optionTextColor = ThemeUtils.getColor(this.getContext(), ThemeUtils.optionTextColorKey, R.ColorResources.plotline_option_text);
        int optionBorderColor = ThemeUtils.getColor(this.getContext(), ThemeUtils.optionBorderColorKey, R.ColorResources.plotline_option_border);
        int optionBackgroundColor = ThemeUtils.getColor(this.getContext(), ThemeUtils.optionBackgroundColorKey, R.ColorResources.plotline_option_background);

        if (newSelected) {
            checkBox.setChecked(true);
            optionLayout.setBackground(ThemeUtils.createBackground(this.getContext(), R.DrawableResources.plotline_optionbgselected, optionTextColor, 1, optionBackgroundColor));
            ThemeUtils.setCheckBoxTint(checkBox, optionTextColor);
        } else {
            checkBox.setChecked(false);
            optionText.setTextColor(optionTextColor);
            optionLayout.setBackground(ThemeUtils.createBackground(this.getContext(), R.DrawableResources.plotline_optionbg, optionBorderColor, 1, optionBackgroundColor));
            ThemeUtils.setCheckBoxTint(checkBox, optionTextColor);
        }
    }
}
