// Stand-in for the Plotline SDK's background sync of tracked events, which no registry here serves:
// each event is recorded in the SDK's state (SdkManager.recordEvent) off the main thread.
package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EventSyncTask extends AsyncTask<Void, Void, Void> {
    private final List<String> events;

    public EventSyncTask(Collection<String> events) {
        this.events = new ArrayList<>(events);
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (String event : events) SdkManager.recordEvent(event, null);
        return null;
    }
}
