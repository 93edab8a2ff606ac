// Stand-in for the Plotline SDK's survey launcher, which no registry here serves: it starts loading
// the survey's pictures (the screens' images and option icons) and then shows the survey.
package o;

import android.app.Activity;

import com.bumptech.glide.Glide;

import java.util.List;

public final class PlotlineDialog {
    private PlotlineDialog() {
    }

    public static void show(Activity activity, List<Screen> screens, Runnable show) {
        for (String url : MediaBrowserDialog.collectUrls(screens)) {
            Glide.with(activity).load(url).preload();
        }
        show.run();
    }
}
