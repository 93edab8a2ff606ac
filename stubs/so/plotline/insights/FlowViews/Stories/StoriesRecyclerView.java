// Stand-in for the Plotline SDK's row of stories in a widget (no registry here serves it): one round
// thumbnail with its title per story of the widget's answer, in the answer's story style; a tap opens
// the stories dialog at that story, resuming each story after its last slide seen.
package so.plotline.insights.FlowViews.Stories;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import internal.InAppResponse;
import o.SaveStoryPositionTask;
import o.StoriesDialog;
import o.StoryData;
import o.ThumbnailTransform;
import o.ViewUtils2;

public class StoriesRecyclerView extends RecyclerView {
    public final InAppResponse inApp;

    public StoriesRecyclerView(Context context, InAppResponse inApp) {
        super(context);
        this.inApp = inApp;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new ThumbnailAdapter());
    }

    public void openStory(int index) {
        new StoriesDialog(getContext(), inApp.stories.stories, index, inApp.stories.style,
                SaveStoryPositionTask.positions, () -> getAdapter().notifyDataSetChanged()).show();
    }

    private static class ThumbnailHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ThumbnailHolder(LinearLayout item, ImageView image, TextView title) {
            super(item);
            this.image = image;
            this.title = title;
        }
    }

    private class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailHolder> {
        @NonNull
        @Override
        public ThumbnailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int size = (int) ViewUtils2.dpToPx(inApp.stories.style.thumbnailSize);
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding((int) ViewUtils2.dpToPx(inApp.stories.style.interStorySpacing) / 2, 0,
                    (int) ViewUtils2.dpToPx(inApp.stories.style.interStorySpacing) / 2, 0);
            ImageView image = new ImageView(context);
            image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            item.addView(image);
            item.addView(title);
            return new ThumbnailHolder(item, image, title);
        }

        @Override
        public void onBindViewHolder(@NonNull ThumbnailHolder holder, int position) {
            StoryData story = inApp.stories.stories.get(position);
            holder.title.setText(story.title);
            Glide.with(holder.image.getContext()).load(story.thumbnailUrl).transform(new ThumbnailTransform()).into(holder.image);
            holder.itemView.setOnClickListener(view -> openStory(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return inApp.stories.stories.size();
        }
    }
}
