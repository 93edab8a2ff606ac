/*
 * FragmentStateAdapter that gives each slide its own StoryFragment. Each fragment is built from
 * the slide's content and receives the dialog's navigation listener and story style through its
 * setters.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import so.plotline.insights.FlowViews.Stories.StoryFragment;

public class StoryPagerAdapter extends FragmentStateAdapter {
    public List<SlideData> ads;
    public StoryNavigationListener listener;

    public final StoryStyle adCallback;

    public StoryPagerAdapter(FragmentActivity fragmentActivity, List<SlideData> ads,
            StoryStyle adCallback,
            StoryNavigationListener listener) {
        super(fragmentActivity);
        this.ads = ads;
        this.listener = listener;
        this.adCallback = adCallback;
    }

    @Override
    public Fragment createFragment(int page) {
        // Page index maps straight to list position, and the page count is the list size, so every
        // page requested has a slide.
        StoryFragment fragment = StoryFragment.newInstance(ads.get(page).content);
        fragment.setStoryListener(listener);
        fragment.setStoryTheme(adCallback);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }
}
