// Stand-in for the Plotline SDK's video element (no registry here serves it): plays the element's
// video (its settings' address, else its content) in a loop, muted, with the element's first child
// laid over it.
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import o.RenderContext;
import o.ViewNode;

public class VideoFlowView extends FrameLayout {
    public final VideoView videoView;

    public VideoFlowView(Context context, ViewNode node, View overlay, RenderContext ctx) {
        super(context);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = node.videoSettings.videoUrl != null && !node.videoSettings.videoUrl.isEmpty() ? node.videoSettings.videoUrl : node.content;
        videoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            player.setVolume(0f, 0f);
            videoView.start();
        });
        videoView.setVideoURI(Uri.parse(url));
        if (overlay != null) {
            addView(overlay);
        }
    }
}
