// Stand-in for the Plotline SDK's page of one story slide (no registry here serves it): the slide's
// picture over the whole page; a tap on its left third goes back a slide, elsewhere forward, and a
// touch held longer than 300 ms pauses the story until it is let go. The slide's progress starts
// when the page is resumed as the pager's current page.
package so.plotline.insights.FlowViews.Stories;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import o.StoryNavigationListener;
import o.StoryStyle;

public class StoryFragment extends Fragment {
    private static final String CONTENT = "content";
    private static final long HOLD_MS = 300;
    private StoryNavigationListener listener;
    private StoryStyle theme;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean paused;

    public static StoryFragment newInstance(String content) {
        StoryFragment fragment = new StoryFragment();
        Bundle args = new Bundle();
        args.putString(CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    public void setStoryListener(StoryNavigationListener listener) {
        this.listener = listener;
    }

    public void setStoryTheme(StoryStyle theme) {
        this.theme = theme;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        page.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(image.getContext()).load(requireArguments().getString(CONTENT)).into(image);
        Runnable pause = () -> {
            paused = true;
            if (listener != null) listener.pauseStory();
        };
        page.setOnTouchListener((view, event) -> {
            if (listener == null) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                handler.postDelayed(pause, HOLD_MS);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                handler.removeCallbacks(pause);
                if (paused) {
                    paused = false;
                    listener.resumeStory();
                } else if (event.getX() < view.getWidth() / 3f) {
                    listener.previousPage();
                } else {
                    listener.nextPage();
                }
            }
            return true;
        });
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.startProgress();
        }
    }
}
