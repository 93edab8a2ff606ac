/*
 * Shows one smiley-scale question, picked by position from a list of RatingItem entries, and
 * reports the tapped smiley's index through a ResponseListener. The constructor builds the header,
 * progress bar and footer the same way as the numeric rating screen. It always hides the low/high
 * label row and adds one cell for each entry of item.smileys, labelled with that entry's "smiley"
 * string. Cells carry a SmileyItemClickListener and the close button a SmileyCloseClickListener,
 * and the static onItemClick and onClose methods forward to highlightItem and submit.
 * highlightItem sets ratingChosen and posts sendRating 500 ms later.
 */
package so.plotline.insights.Modal;

import android.content.Context;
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

import o.R;
import o.RatingItem;
import o.ResponseListener;
import o.SmileyCloseClickListener;
import o.SmileyItemClickListener;
import o.ThemeUtils;
import o.ViewUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class SmileyRatingView extends LinearLayout  {

    public RatingItem item;
    /**
     * Set by the first tap that highlightItem accepts and never cleared, so each view reports at
     * most one smiley choice.
     */
    private boolean ratingChosen = false;

    public SmileyRatingView(final Context context, Integer position, List<RatingItem> items, final ResponseListener listener, Boolean showPlotlineLabel) {
        super(context);

        // position must index into items; List.get throws IndexOutOfBoundsException for any other
        // value.
        item = items.get(position);

        inflate(getContext(), R.layout.plotline_rating_layout, this);

        LinearLayout layout = findViewById(R.IdResources.rating_layout);
        int bgColor = ThemeUtils.getColor(getContext(), ThemeUtils.BACKGROUND_KEY, R.color.plotline_background);
        layout.setBackgroundColor(bgColor);

        final ImageView close = findViewById(R.IdResources.close_button);
        close.setOnClickListener(new SmileyCloseClickListener(this, listener, position));

        int description = ThemeUtils.getColor(getContext(), ThemeUtils.DESCRIPTION_KEY, R.color.plotline_description);
        Drawable drawable = ThemeUtils.getDrawable(getContext(), R.drawable.plotline_ic_close, description);
        close.setImageDrawable(drawable);

        ImageView questionIv = findViewById(R.IdResources.question_image);
        // The image row is shown only for a non-null, non-empty URL, and a converted width of 0 or
        // less keeps the inflated layout's width.
        if (item.imageUrl != null && !item.imageUrl.isEmpty()) {
            int w = (int) ViewUtils2.dpToPx(item.imageWidth);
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
        // An empty description hides its text view.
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

        // Integer division keeps the bar under 100 for any valid position; for example, position 1
        // of 4 items gives 200 / 5 = 40.
        int percent = (position + 1) * 100 / (items.size() + 1 );

        progressBar.setProgress(Integer.valueOf(percent));

        TextView plotlineTextView = findViewById(R.IdResources.plotline);
        plotlineTextView.setTextColor(description);
        // The footer label is hidden when this flag is true.
        if (showPlotlineLabel) {
            plotlineTextView.setVisibility(GONE);
        }

        LinearLayout ratingsLayout = findViewById(R.IdResources.ll_ratings);
        LinearLayout labelLayout = findViewById(R.IdResources.ll_label);
        // Smiley scales have no low/high text, so this row is hidden whatever the item holds.
        labelLayout.setVisibility(GONE);

        ArrayList<String> labels = new ArrayList<>();
        // Collects each entry's "smiley" string in array order, before any cell is built.
        for (int i = 0; i < item.smileys.length(); i++) {
            try {
                JSONObject obj = item.smileys.getJSONObject(i);
                labels.add(obj.getString("smiley"));
            } catch (JSONException e) {
                // An entry that is not an object, or has no "smiley" key, is logged and skipped.
                // That leaves labels with fewer entries than item.smileys.
                e.printStackTrace();
            }
        }

        int color = ThemeUtils.getColor(getContext(), ThemeUtils.OPTION_TEXT_KEY, R.color.plotline_option_text);
        int borderColor = ThemeUtils.getColor(getContext(), ThemeUtils.OPTION_BORDER_KEY, R.color.plotline_option_border);
        int innerColor = ThemeUtils.getColor(getContext(), ThemeUtils.OPTION_BACKGROUND_KEY, R.color.plotline_option_background);

        float density = context.getResources().getDisplayMetrics().density;
        // Converts 60 dp to pixels with rounding, so density 3.0 gives 180.
        int height = (int) (60 * density + 0.5f);

        // Cells are indexed from 0, so the first smiley is reported as "0" and a five-smiley scale
        // as 0 to 4.
        for (int i = 0; i < item.smileys.length(); i++) {
            TextView textView = new TextView(context);

            LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            height,
                            1.0f
            );

            textView.setLayoutParams(params);
            String smiley = labels.get(i);
            textView.setText(smiley);

            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
            textView.setTextColor(color);

            // The first cell gets the left-capped shape and the last the right-capped one. A
            // single smiley takes only the left branch.
            if (i == 0) {
                textView.setBackground(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ratingitemleftbg, borderColor, 1, innerColor));
            } else if (i == item.smileys.length() - 1) {
                textView.setBackground(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ratingitemrightbg, borderColor, 1, innerColor));
            } else {
                textView.setBackground(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ratingitembg, borderColor, 1, innerColor));
            }

            // Each listener captures its own index and cell, so the later highlight restyles only
            // the tapped cell.
            textView.setOnClickListener(new SmileyItemClickListener(this, i, textView, color, innerColor, listener, position));
            ratingsLayout.addView(textView);

        }
    }

    /**
     * Reports a close as a TRUE flag with an empty option list, whereas sendRating sends FALSE and
     * the chosen index.
     */
    private void submit(ResponseListener listener, Integer position) {
        List<String> options = new ArrayList<>();
        listener.onResponse(item.type, position, Boolean.TRUE, options);
    }

    /**
     * Shows the selected cap for the tapped index, then sends it after 500 ms on the calling
     * thread's Looper. Only the first tap is taken; later taps are ignored.
     */
    private void highlightItem(int i, TextView tv, int borderColor, int innerColor, final ResponseListener listener, final Integer position) {
        // Later taps return here, so only one delayed send is ever posted per view.
        if (ratingChosen) {
            return;
        }
        ratingChosen = true;

        // Uses the selected variant of the same left, right or middle shape chosen in the
        // constructor; no band colors apply to smileys.
        if (i == 0) {
            tv.setBackground(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ratingitemleftbgselected, borderColor, 1, innerColor));
        } else if (i == item.smileys.length() - 1) {
            tv.setBackground(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ratingitemrightbgselected, borderColor, 1, innerColor));
        } else {
            tv.setBackground(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ratingitembgselected, borderColor, 1, innerColor));
        }


        // The no-argument Handler binds to the calling thread's Looper, so this has to run on a
        // thread that has one, such as the UI thread.
        final Handler handler = new Handler();
        handler.postDelayed(() -> sendRating(i, listener, position), 500);
    }

    /**
     * Sends the zero-based index, not the smiley text, as a string; tapping the third smiley
     * reports ["2"].
     */
    private void sendRating(int i, final ResponseListener listener, final Integer position) {
        List<String> options = new ArrayList<>();
        options.add(String.valueOf(i));
        listener.onResponse(item.type, position, Boolean.FALSE, options);

    }

    // Entry points used by the listeners outside this package
    public static void onClose(SmileyRatingView view, ResponseListener listener, Integer position) {
        // Forwards to submit without checking ratingChosen, so a close is still reported after a
        // smiley was chosen.
        view.submit(listener, position);
    }

    public static void onItemClick(SmileyRatingView view, int i, TextView tv, int borderColor, int innerColor, ResponseListener listener,
            Integer position) {
        // Only forwards the call; the once-per-view rule lives in highlightItem.
        view.highlightItem(i, tv, borderColor, innerColor, listener, position);
    }
}
