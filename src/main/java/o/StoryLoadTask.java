/*
 * Loads stored story records for a list of ids off the main thread and hands them to a callback.
 * doInBackground calls loadStories, and onPostExecute passes the result through deliver to the
 * listener.
 */
package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class StoryLoadTask extends AsyncTask<Void, Void, List<StoryRecord>> {
    public Callback listener;
    public List<String> storyIds;

    public interface Callback {
        void onLoaded(List<StoryRecord> list);
    }

    public StoryLoadTask(List<String> list, Callback callback) {
        this.storyIds = list;
        this.listener = callback;
    }

    public List<StoryRecord> loadStories() {
        List<String> list = this.storyIds;
        // A null or empty id list returns an empty list without touching the database. A query
        // failure is logged and also yields an empty list.
        if (list == null || list.size() == 0) {
            return new ArrayList();
        }
        try {
            return SdkManager.getInstance().getDatabase().storyDao().getByIds(this.storyIds);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    public void deliver(List<StoryRecord> list) {
        super.onPostExecute(list);
        list.size();
        SdkLog.trace();
        Callback callback = this.listener;
        // With no listener set, the result is dropped.
        if (callback != null) {
            callback.onLoaded(list);
        }
    }

    @Override
    public List<StoryRecord> doInBackground(Void[] params) {
        return loadStories();
    }

    @Override
    public void onPostExecute(List<StoryRecord> list) {
        deliver(list);
    }
}
