// Stand-in for the Plotline SDK's store of the last slide seen in each story (no registry here serves
// it; the SDK's database is in no file): kept for the process, read back as the stories dialog's
// positions.
package o;

import android.os.AsyncTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SaveStoryPositionTask extends AsyncTask<Void, Void, Void> {
    public static final Map<String, Integer> positions = new ConcurrentHashMap<>();
    private final String storyId;
    private final int position;

    public SaveStoryPositionTask(String storyId, int position) {
        this.storyId = storyId;
        this.position = position;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        positions.put(storyId, position);
        return null;
    }
}
