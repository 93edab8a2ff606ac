/*
 * Click listener that forwards every click to StorylyPresenter.handleClick with the layout and
 * presenter fixed at construction. The clicked view passed to onClick is ignored.
 */
package o;

import android.view.View;
import android.widget.RelativeLayout;

import com.fentavio.storyly.storylypresenter.StorylyPresenter;

public final class LayoutClickListener implements View.OnClickListener
{
    public final RelativeLayout layout;
    public final StorylyPresenter presenter;
    
    public LayoutClickListener(final RelativeLayout layout, final StorylyPresenter presenter) {
        this.layout = layout;
        this.presenter = presenter;
    }
    
    @Override
    public final void onClick(final View view) {
        StorylyPresenter.handleClick(this.layout, this.presenter);
    }
}
