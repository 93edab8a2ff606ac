// Stand-in for the Plotline SDK's carousel element (no registry here serves it): its elements side by
// side in a horizontal scroll.
package so.plotline.insights.FlowViews.Carousel;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

import o.ViewNode;

public class CarouselView extends HorizontalScrollView {
    public CarouselView(Context context, ViewNode node, List<View> elements) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (View element : elements) {
            row.addView(element);
        }
        addView(row);
    }
}
