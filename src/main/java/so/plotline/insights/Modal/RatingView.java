/*
 * Shows one numeric-scale question, picked by position from a list of RatingItem entries, and
 * reports the answer through a ResponseListener. The constructor themes every widget through
 * ThemeUtils and adds one tappable cell for each value from item.min to item.max. Each cell gets a
 * RatingItemClickListener and the close button a CloseClickListener, and both are handed this
 * view. The static onItemClick, onRatingSelected and onClose methods forward to highlightItem,
 * sendRating and submit. highlightItem sets ratingChosen, restyles the tapped cell and posts
 * sendRating 500 ms later, while submit reports a close with no chosen value.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import o.CloseClickListener;
import o.R;
import o.RatingItem;
import o.RatingItemClickListener;
import o.ResponseListener;
import o.ThemeUtils;
import o.ViewUtils2;

public class RatingView extends LinearLayout {
    /**
     * Set once in the constructor. The private callbacks later read its min, max, colors and type,
     * so they must run after construction.
     */
    public RatingItem item;
    /**
     * Set only by the first tap that highlightItem accepts and never cleared, so each view
     * instance reports at most one delayed rating.
     */
    private boolean ratingChosen = false;

    public RatingView(final Context context, Integer position, List<RatingItem> items, final ResponseListener listener, Boolean showPlotlineLabel) {
        super(context);

        // position must be a valid index into items; List.get throws IndexOutOfBoundsException
        // otherwise.
        item = items.get(position);

        inflate(getContext(), R.layout.plotline_rating_layout, this);

        LinearLayout layout = findViewById(R.IdResources.rating_layout);
        int bgColor = ThemeUtils.getColor(getContext(), ThemeUtils.BACKGROUND_KEY, R.color.plotline_background);
        layout.setBackgroundColor(bgColor);

        final ImageView close = findViewById(R.IdResources.close_button);
        close.setOnClickListener(new CloseClickListener(this, listener, position));

        int description = ThemeUtils.getColor(getContext(), ThemeUtils.DESCRIPTION_KEY, R.color.plotline_description);
        Drawable closeDrawable = ThemeUtils.getDrawable(getContext(), R.drawable.plotline_ic_close, description);
        close.setImageDrawable(closeDrawable);

        ImageView questionIv = findViewById(R.IdResources.question_image);
        // The image row is shown only for a non-null, non-empty URL; otherwise the view is removed
        // from layout with GONE.
        if (item.imageUrl != null && !item.imageUrl.isEmpty()) {
            int w = (int) ViewUtils2.dpToPx(item.imageWidth);
            // The converted width overrides the layout width only when it is positive, so an
            // imageWidth of 0 keeps the width from the inflated layout.
            if (w> 0) {
                questionIv.getLayoutParams().width = w;
            }
            ViewUtils2.loadImageInto(item.imageUrl, context, questionIv);
            questionIv.setVisibility(View.VISIBLE);
        } else {
            questionIv.setVisibility(GONE);
        }

        TextView questionTv = findViewById(R.IdResources.question_text);
        questionTv.setTextColor(ThemeUtils.getColor(getContext(),ThemeUtils.TITLE_KEY, R.color.plotline_title));
        questionTv.setText(item.question);

        TextView descriptionTv = findViewById(R.IdResources.description_text);
        descriptionTv.setTextColor(description);
        // An empty description hides the text view instead of leaving a blank line.
        if (item.description.equals("")) {
            descriptionTv.setVisibility(GONE);
        } else {
            descriptionTv.setText(item.description);
        }

        ProgressBar progressBar = findViewById(R.IdResources.progressbar);

        int primaryColor = ThemeUtils.getColor(getContext(),ThemeUtils.PROGRESS_VALUE_KEY, R.color.plotline_progress_value);
        int trackColor = ThemeUtils.getColor(getContext(),ThemeUtils.PROGRESS_BACKGROUND_KEY, R.color.plotline_progress_background);

        ThemeUtils.setProgressColor(progressBar, primaryColor);
        ThemeUtils.setProgressBackgroundColor(progressBar, trackColor);

        // Integer division on a denominator one larger than the item count keeps the bar below 100
        // for every valid position. For example, position 0 of 3 items gives 100 / 4 = 25, and
        // position 2 gives 300 / 4 = 75.
        int percent = (position + 1) * 100 / (items.size() + 1 );
        progressBar.setProgress(Integer.valueOf(percent));

        TextView plotlineTextView = findViewById(R.IdResources.plotline);
        plotlineTextView.setTextColor(description);
        // The footer label is hidden when this flag is true and shown when it is false.
        if (showPlotlineLabel) {
            plotlineTextView.setVisibility(GONE);
        }

        LinearLayout ratingsLayout = findViewById(R.IdResources.ll_ratings);
        LinearLayout labelLayout = findViewById(R.IdResources.ll_label);

        TextView lowLabeltv = findViewById(R.IdResources.low_label);
        TextView highLabeltv = findViewById(R.IdResources.high_label);

        int color = ThemeUtils.getColor(getContext(), ThemeUtils.OPTION_TEXT_KEY, R.color.plotline_option_text);
        int borderColor = ThemeUtils.getColor(getContext(), ThemeUtils.OPTION_BORDER_KEY, R.color.plotline_option_border);
        int innerColor = ThemeUtils.getColor(getContext(), ThemeUtils.OPTION_BACKGROUND_KEY, R.color.plotline_option_background);

        lowLabeltv.setTextColor(color);
        highLabeltv.setTextColor(color);

        // Both labels are needed: if either one is empty, the whole low/high label row is hidden.
        if (item.lowLabel.equals("") || item.highLabel.equals("")) {
            labelLayout.setVisibility(GONE);
        } else {
            lowLabeltv.setText(item.lowLabel);
            highLabeltv.setText(item.highLabel);
        }

        float density = context.getResources().getDisplayMetrics().density;
        // Converts 60 dp to pixels, with +0.5f rounding before the int cast truncates; at density
        // 2.75 that is 165.5, which becomes 165.
        int height = (int) (60 * density + 0.5f);
        // Colored items are only used for a 0 to 10 scale
        boolean colorful = false;
        if (item.colorful && item.min == 0 && item.max == 10) {
            colorful = true;
        }

        // Both ends are included, so min 1 and max 5 gives five cells. If min is greater than max,
        // no cells are added.
        for (int i = item.min; i <= item.max; i++) {
            TextView textView = new TextView(context);

            LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            height,
                            1.0f
                    );

            textView.setLayoutParams(params);
            textView.setText(String.valueOf(i));
            textView.setTextColor(color);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));

            // The first cell gets the left-capped shape and the last the right-capped one. If min
            // equals max, the single cell takes only the left branch.
            if (i == item.min) {
                textView.setBackground(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ratingitemleftbg, borderColor, 1, innerColor));
            } else if (i == item.max) {
                textView.setBackground(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ratingitemrightbg, borderColor, 1, innerColor));
            } else {
                textView.setBackground(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ratingitembg, borderColor, 1, innerColor));
            }

            if (colorful) {
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
                int colorInt;

                // Colors come in three bands: values 0 to 6 use lowColor, 7 and 8 use midColor,
                // and 9 and 10 use highColor. Color.parseColor throws IllegalArgumentException for
                // a string it cannot parse.
                if (i <= 6) {
                    colorInt = Color.parseColor(item.lowColor);
                } else if (i <= 8) {
                    colorInt = Color.parseColor(item.midColor);
                } else {
                    colorInt = Color.parseColor(item.highColor);
                }

                int drawable = R.drawable.plotline_ratingitembg;

                if (i == item.min) {
                    drawable = R.drawable.plotline_ratingitemleftbg;
                } else if (i == item.max) {
                    drawable = R.drawable.plotline_ratingitemrightbg;
                }

                // This replaces the background set above. The border becomes the screen background
                // color and the fill becomes the band color, so value 7 is drawn filled with
                // midColor.
                textView.setBackground(ThemeUtils.createBackground(getContext(), drawable, bgColor, 1, colorInt));
            }

            // Each listener captures its own value i and cell, which highlightItem later uses to
            // restyle exactly the tapped cell.
            textView.setOnClickListener(new RatingItemClickListener(this, i, textView, color, innerColor, colorful, listener, position));
            ratingsLayout.addView(textView);
        }
    }

    /**
     * Reports a close: the flag is TRUE and the option list is empty, unlike sendRating, which
     * uses FALSE and one value.
     */
    private void submit(ResponseListener listener, Integer position) {
        List<String> options = new ArrayList<>();
        listener.onResponse(item.type, position, Boolean.TRUE, options);
    }

    /**
     * Marks the tapped cell as selected and sends the rating after 500 ms so the highlight is
     * visible first. Only the first tap is taken; later taps are ignored.
     */
    private void highlightItem(int i, TextView tv, int borderColor, int innerColor, boolean colorful, final ResponseListener listener, final Integer position) {
        // Repeated or quick second taps return here, so neither the restyle nor another delayed
        // send happens.
        if (ratingChosen) {
            return;
        }
        ratingChosen = true;

        // Picks the selected variant of the same left, right or middle shape that the constructor
        // chose for this value.
        if (i == item.min) {
            tv.setBackground(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ratingitemleftbgselected, borderColor, 1, innerColor));
        } else if (i == item.max) {
            tv.setBackground(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ratingitemrightbgselected, borderColor, 1, innerColor));
        } else {
            tv.setBackground(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ratingitembgselected, borderColor, 1, innerColor));
        }

        // In colorful mode the selected shape is replaced by the plain shape, with both border and
        // fill in the band color. This drops the background-colored border that the unselected
        // colorful cells keep.
        if (colorful) {
            int colorInt;

            if (i <= 6) {
                colorInt = Color.parseColor(item.lowColor);
            } else if (i <= 8) {
                colorInt = Color.parseColor(item.midColor);
            } else {
                colorInt = Color.parseColor(item.highColor);
            }

            int drawable = R.drawable.plotline_ratingitembg;

            if (i == item.min) {
                drawable = R.drawable.plotline_ratingitemleftbg;
            } else if (i == item.max) {
                drawable = R.drawable.plotline_ratingitemrightbg;
            }

            tv.setBackground(ThemeUtils.createBackground(getContext(), drawable, colorInt, 1, colorInt));
        }

        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // Looper thread such as the UI thread, or the constructor throws.
        final Handler handler = new Handler();
        handler.postDelayed(() -> sendRating(i, listener, position), 500);
    }

    /**
     * Sends the tapped value as a decimal string with a FALSE flag, so tapping 8 on a 0 to 10
     * scale reports the list ["8"].
     */
    private void sendRating(int i, final ResponseListener listener, final Integer position) {
        List<String> options = new ArrayList<>();
        options.add(String.valueOf(i));
        listener.onResponse(item.type, position, Boolean.FALSE, options);
    }

    // Entry points used by the listeners outside this package
    public static void onRatingSelected(RatingView view, int i, ResponseListener listener, Integer position) {
        // Calls sendRating directly, which skips both the ratingChosen check and the 500 ms delay
        // that highlightItem applies.
        view.sendRating(i, listener, position);
    }

    public static void onItemClick(RatingView view, int i, TextView tv, int borderColor, int innerColor, boolean colorful, ResponseListener listener,
            Integer position) {
        // Only forwards the call; the once-per-view rule is enforced inside highlightItem.
        view.highlightItem(i, tv, borderColor, innerColor, colorful, listener, position);
    }

    public static void onClose(RatingView view, ResponseListener listener, Integer position) {
        // Forwards to submit, which does not read or set ratingChosen, so a close can still be
        // reported after a rating has been chosen.
        view.submit(listener, position);
    }
}
