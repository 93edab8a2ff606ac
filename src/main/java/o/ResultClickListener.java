package o;

import android.view.View;

/**
 * Forwards a view click to InAppViewBuilder.handleResultClick, along with the listener and data
 * captured when the view was built.
 */
public final class ResultClickListener implements View.OnClickListener {

    public final SmartComponentEvents.Listener listener;
    public final SlideViewData adData;
    public final SmartComponent storyData;

    public ResultClickListener(SmartComponentEvents.Listener listener, SlideViewData adData,
            SmartComponent storyData) {

        this.listener = listener;
        this.adData = adData;
        this.storyData = storyData;

    }

    @Override
    public final void onClick(View view) {
        InAppViewBuilder.handleResultClick(this.listener, this.adData, this.storyData);
    }
}
