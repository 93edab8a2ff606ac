/*
 * Full-screen dialog that plays a list of stories, each a sequence of slides shown one per page in
 * a ViewPager2 with swiping disabled, so pages change only through the navigation methods.
 * storyIndex selects the story and the pager's current item selects its slide. Each change rebinds
 * the header, rebuilds one progress bar per slide, reports a show event, saves the position and
 * overlays the slide's component view. animateProgress fills the current bar over the slide's
 * duration, while a polling runnable on the handler moves to the next page once that bar reaches
 * 100. Pause, resume and dismiss stop or restart both.
 */
package o;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StoriesDialog extends Dialog implements StoryNavigationListener {
    public final ViewPager2.PageTransformer pageTransformer = new NoOpPageTransformer();
    /**
     * View built by showAd for the current slide; kept so the next showAd can remove it before
     * adding its replacement, and faded by pause and resume.
     */
    public View currentAdView;
    public StoryStyle adCallback;
    public ImageView closeButton;
    public FrameLayout storyContainer;
    public MaterialTextView storyTitle;
    public ImageView storyThumbnail;
    public List<StoryData> stories;
    /**
     * Index into stories; currentStory, setupPager, showAd and rebuildProgressBars read it, and
     * nextStory and previousStory keep it in range by dismissing instead of stepping past either
     * end.
     */
    public int storyIndex;
    public LinearLayout progressContainer;
    public ViewPager2 storyPager;
    public ObjectAnimator progressAnimator;
    /**
     * The constructor replaces this initial map with the caller's; setupPager reads a story's
     * stored slide index here to pick where to resume.
     */
    public Map<String, Integer> storyPositions = new HashMap<String, Integer>();
    public Handler handler = new Handler();
    /**
     * At most one polling task is tracked here; cancelProgressCallback removes and clears it, and
     * scheduleNextPage installs a new one.
     */
    public Runnable progressRunnable;
    /**
     * Slide ids whose animation startProgress has begun; this class only adds entries, and
     * rebuildProgressBars uses them to restart the animation when such a slide is shown again.
     */
    public HashMap<String, Boolean> progressStarted = new HashMap<>();

    public final StoriesWidget.DismissListener dismissListener;

    public StoriesDialog(Context context, List<StoryData> stories,
            int storyIndex, StoryStyle adCallback,
            Map<String, Integer> storyPositions,
            StoriesWidget.DismissListener dismissListener) {
        super(context, R.style.plotline_dialog_fullscreen);
        this.stories = stories;
        this.storyIndex = storyIndex;
        this.adCallback = adCallback;
        this.storyPositions = storyPositions;
        this.dismissListener = dismissListener;
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void nextPage() {
        int currentItem = storyPager.getCurrentItem();
        // Stays within the story while a later slide exists; on the last slide, or with no
        // adapter, it moves on to the next story. With 4 slides, item 3 is not below 3, so
        // nextStory runs.
        if (storyPager.getAdapter() != null && currentItem < storyPager.getAdapter().getItemCount() - 1) {
            storyPager.setCurrentItem(currentItem + 1, false);
            // This order matters: the show event and the bars both read the new current item, and
            // showAd replaces the overlay last.
            reportStoryShown();
            rebuildProgressBars();
            showAd();
        }
        else {
            nextStory();
        }
    }

    public final SlideData currentAd() {
        // Indexes the slide list by pager position, so it throws if that position lies outside the
        // current story's slides.
        return currentStory().slides.get(storyPager.getCurrentItem());
    }

    public final void reportStoryShown() {
        String storyId = currentStory().storyId;
        // The final flag is true only on the last slide: with 5 slides at item 4, 5 equals 4 + 1.
        StoryTracker.trackEvent(storyId, currentAd().id, "show", "", currentStory().slides.size() == storyPager.getCurrentItem() + 1);
        // Hands story id and slide index to SaveStoryPositionTask on AsyncTask's shared thread
        // pool, off the UI thread.
        new SaveStoryPositionTask(storyId, storyPager.getCurrentItem()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final StoryData currentStory() {
        return stories.get(storyIndex);
    }

    public final ProgressBar currentProgressBar() {
        int position = storyPager.getCurrentItem();
        // Null when the bars are not built yet or the container holds fewer bars than the
        // position.
        if (progressContainer == null || position >= progressContainer.getChildCount()) {
            return null;
        }
        return (ProgressBar) progressContainer.getChildAt(position);
    }

    public final void setupPager() {

        StoryData story = currentStory();

        int idx = -1;

        if (storyPositions.containsKey(story.storyId)) {
            idx = storyPositions.get(story.storyId);
        }


        // Resumes one past the stored slide and wraps to the first. With 3 slides, stored 1 gives
        // 2, stored 2 (the last) gives 0, and no entry starts at -1 and gives 0.
        if (story.slides.size() - 1 > idx) {
            idx++;
        }
        else {
            idx = 0;
        }

        // A new adapter is built per story; the cast throws if the dialog's activity is not a
        // FragmentActivity.
        StoryPagerAdapter storyPagerAdapter = new StoryPagerAdapter(
                (FragmentActivity) ContextUtils.getActivity(getContext()), stories.get(storyIndex).slides,
                adCallback,
                this);

        storyPager.setAdapter(storyPagerAdapter);
        storyPager.setCurrentItem(idx);
        // Bars are rebuilt after the current item is set, because they fill every bar before it.
        rebuildProgressBars();
        reportStoryShown();
    }

    @Override
    public void previousStory() {
        // Going back from the first story closes the dialog.
        if (storyIndex > 0) {
            storyIndex--;
            refreshStory();
        }
        else {
            dismiss();
        }
    }

    @Override
    public void previousPage() {
        int currentItem = storyPager.getCurrentItem();

        // On the first slide, going back moves to the previous story instead.
        if (currentItem > 0) {
            storyPager.setCurrentItem(currentItem - 1, false);
            reportStoryShown();
            rebuildProgressBars();
            showAd();
        }
        else {
            previousStory();
        }
    }

    @Override
    public void startProgress() {
        // Recorded before animating, so later rebuilds of the bars restart this slide's animation.
        progressStarted.put(currentAd().id, true);
        animateProgress(currentProgressBar(), currentAd());
    }

    @Override
    public void nextStory() {
        if (storyIndex < stories.size() - 1) {
            storyIndex++;
            refreshStory();
        }
        else {
            dismiss();
        }
    }

    public final void refreshStory() {
        // bindStory sets the header, setupPager installs the adapter and position, and showAd then
        // reads that position, so the order cannot change.
        bindStory();
        setupPager();
        showAd();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the animator and removes the poller so neither acts after closing; the listener
        // hears every dismiss, whether from the close button, the end of the stories or an action
        // click.
        if (progressAnimator != null) {
            progressAnimator.pause();
        }
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
        cancelProgressCallback();
    }

    public final void cancelProgressCallback() {
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
    }

    public final void scheduleNextPage() {
        // Checks every 100 ms: once the current bar reaches 100 it calls nextPage, whose rebuild
        // or dismiss replaces or cancels this runnable, so the runnable stops reposting itself at
        // that point.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                ProgressBar progressBar = currentProgressBar();
                if (progressBar != null && progressBar.getProgress() >= 100) {
                    nextPage();
                }
                else {
                    handler.postDelayed(this, 100);
                }
            }
        };
        // The first check runs as soon as the handler reaches it, not after a delay.
        handler.post(progressRunnable);
    }

    public final void showAd() {
        SlideData slide = stories.get(storyIndex).slides.get(storyPager.getCurrentItem());

        // Wraps only the slide's id and component, which is all InAppViewBuilder is given here.
        SlideViewData adObj = new SlideViewData();

        adObj.id = slide.id;
        adObj.component = slide.component;

        Activity activity = ContextUtils.getActivity(getContext());
        // Without an activity the old view stays in place.
        if (activity == null) {
            return;
        }

        storyContainer.removeView(currentAdView);

        // Every event from the built view, whatever its arguments, counts as the slide's action
        // click.
        currentAdView = InAppViewBuilder.buildView(activity, adObj, new SmartComponentEvents.Listener() {
            @Override
            public void onEvent(String variable_name, String string_value, String boolean_value, String json, String htmlContent, boolean showbranding, boolean is_video) {
                onActionClick();
            }
        });

        if (currentAdView != null) {
            // The view keeps its own size and sits bottom-center over the pager.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            currentAdView.setLayoutParams(layoutParams);

            storyContainer.addView(currentAdView);
        }


    }

    public void bindStory() {
        StoryData story = stories.get(storyIndex);

        // Title Setup
        InAppViewBuilder.applyTitleStyle(storyTitle.getContext(), new SmartComponent(), adCallback.slideTitleStyle, storyTitle, story.title);

        // Thumbnail Setup
        String thumbnail = story.thumbnailUrl;
        // The thumbnail loads through Glide with ThumbnailTransform; the close icon comes from the
        // style's URL.
        Glide.with(storyThumbnail.getContext())
                .load(thumbnail)
                .transform(new ThumbnailTransform())
                .into(storyThumbnail);

        // Close Button Setup
        Glide.with(closeButton.getContext())
                .load(adCallback.closeButtonUrl)
                .into(closeButton);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.plotline_dialog_stories);

        storyContainer = findViewById(R.id.plotline_fl_story);
        storyPager = findViewById(R.id.view_pager_stories);

        // With user input off, the navigation methods are the only way to change page.
        storyPager.setPageTransformer(pageTransformer);
        storyPager.setUserInputEnabled(false);

        storyThumbnail = findViewById(R.id.story_thumbnail);
        storyTitle = findViewById(R.id.tv_story_title);
        closeButton = findViewById(R.id.iv_close_button);
        progressContainer = findViewById(R.id.progress_container);

        // An error while building the first story is printed, and setup continues with the window
        // layout, animation and close button.
        try {
            refreshStory();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        Animation animation = AnimationUtils.loadAnimation(getContext(),
                R.anim.plotline_story_slide_in_bottom);
        // The whole dialog slides in from the bottom when created.
        getWindow().getDecorView().startAnimation(animation);

        closeButton.setOnClickListener(view -> dismissDialog());
    }

    public final void rebuildProgressBars() {
        // Old bars and the pending poller are removed first, since a fresh poller is scheduled
        // below.
        progressContainer.removeAllViews();

        cancelProgressCallback();

        int adCount = stories.get(storyIndex).slides.size();

        double width = barWidth(adCount);
        double margin = ViewUtils2.dpToPx(6);

        for (int i = 0; i < adCount; i++) {
            ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);

            int color = Color.parseColor("#ffffff");
            int backgorundColor = Color.parseColor("#898989");

            ProgressBarUtils.setProgressColor(progressBar, color);
            ProgressBarUtils.setBackgroundColor(progressBar, backgorundColor);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)width, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Every bar except the last gets a right margin.
            if (i < adCount - 1) {
                params.setMargins(0, 0, (int) margin, 0);
            }

            progressBar.setLayoutParams(params);

            progressContainer.addView(progressBar);

            // Bars before the current slide show full; the current and later ones start empty.
            if (i < storyPager.getCurrentItem()) {
                progressBar.setProgress(100);
            }
            else {
                progressBar.setProgress(0);
            }
        }

        scheduleNextPage();

        // A slide whose animation already started restarts it from zero; any other slide's bar
        // waits for a startProgress call.
        if (progressStarted.containsKey(currentAd().id)) {
            startProgress();
        }
    }

    @Override
    public void onActionClick() {
        SmartComponent smartComponent = currentAd().component;
        // With no BUTTON in the tree, the click is ignored: no event is tracked and the dialog
        // stays open.
        ComponentAction actionElement = findAction(smartComponent);

        if (actionElement == null) {
            return;
        }

        String actionType = actionElement.type;
        String actionValue = actionElement.value;
        String target = actionElement.target;
        String platform = actionElement.platform;

        Context context = ContextUtils.getActivity(getContext());

        if (actionType != null) {
            switch (actionType) {
                case "REDIRECT":
                    // Acts only for the ANDROID platform. A registered redirect handler receives
                    // the value; otherwise it opens as a URI through ACTION_VIEW when an activity
                    // exists. Any exception is printed and ignored.
                    if (actionValue != null && "ANDROID".equals(platform)) {
                        try {
                            if (SdkState.getInstance().getRedirectHandler() != null) {
                                SdkState.getInstance().getRedirectHandler().onRedirect(actionValue);
                            }
                            else {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(actionValue));
                                if (context != null) {
                                    context.startActivity(i);
                                }
                            }

                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "CALLBACK":
                    if (actionValue != null && "ANDROID".equals(platform)) {
                        try {
                            // The value must parse as a JSON object. Each key is copied into a
                            // string map with getString and passed to the callback listener;
                            // without a listener nothing is sent. Any exception is printed.
                            JSONObject jb = new JSONObject(actionValue);

                            if (SdkState.getInstance().getCallbackListener() != null) {
                                Map<String, String> map = new HashMap<>();

                                Iterator<String> iterator = jb.keys();

                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    map.put(key, jb.getString(key));
                                }

                                SdkState.getInstance().getCallbackListener().onCallback(map);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        // Every found action, including unknown types or other platforms, is tracked as a click
        // and then closes the dialog.
        StoryTracker.trackEvent(currentStory().storyId, currentAd().id, "click", target, false);

        dismiss();
    }

    public void goToPage(int pageIndex) {
        // Jumps without animation, then runs the same refresh steps as nextPage.
        storyPager.setCurrentItem(pageIndex, false);
        reportStoryShown();
        rebuildProgressBars();
        showAd();
    }

    @Override
    public void pauseStory() {
        fadeOut(storyTitle);
        fadeOut(storyThumbnail);
        fadeOut(progressContainer);
        fadeOut(closeButton);
        // Only alpha changes, over 300 ms; the views remain in the layout.
        fadeOut(currentAdView);

        // Pausing the animator and removing the poller freeze the slide until resumeStory.
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
        }

        cancelProgressCallback();
    }

    private void dismissDialog() {
        dismiss();
    }

    @Override
    public void resumeStory() {
        fadeIn(storyTitle);
        fadeIn(storyThumbnail);
        fadeIn(progressContainer);
        fadeIn(closeButton);
        fadeIn(currentAdView);

        if (progressAnimator != null) {
            if (progressAnimator.isPaused()) {
                // A paused animator resumes where it stopped; polling starts again either way.
                progressAnimator.resume();
            }
        }

        scheduleNextPage();
    }

    public ComponentAction findAction(SmartComponent smartComponent) {
        // Get action from the current component

        if (smartComponent.type.equals("BUTTON")) {
            // A BUTTON returns its own action even when null and its children are not searched; a
            // null result lets a parent go on to later siblings.
            return smartComponent.action;
        }

        // Loop thru nested Smart Components to get the action
        for (SmartComponent component : smartComponent.children) {
            ComponentAction action = findAction(component);
            if (action != null) {
                return action;
            }
        }

        return null;
    }

    public static void fadeOut(View view) {
        // Null views are skipped, since the current slide view may be absent.
        if (view == null) {
            return;
        }

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    public final double barWidth(int count) {
        double spacing = ViewUtils2.dpToPx(3);

        // Screen width minus the gaps, split evenly. With 4 slides, a 1080 px screen and 3 dp = 9
        // px, each bar is (1080 − 27) / 4 = 263.25, which the caller truncates to 263.
        return (ViewUtils2.getScreenWidth(getContext()) - spacing * (count - 1)) / count;
    }

    public final void animateProgress(ProgressBar progressBar, SlideData slide) {
        // Replaces the previous animator and fills linearly from 0 to 100 over the slide's
        // duration in ms; the poller sees 100 at the end and advances.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        progressAnimator.setDuration(slide.duration);
        progressAnimator.setInterpolator(new LinearInterpolator());

        progressAnimator.start();
    }
    public static void fadeIn(View view) {
        // Ignores null views, like fadeOut, which it mirrors by raising alpha from 0 to 1 over 300
        // ms.
        if (view == null) {
            return;
        }

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

}
