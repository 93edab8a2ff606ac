package o;

import android.app.Activity;
import android.content.Intent;

/**
 * Interface for listening to activity result events.
 */
public interface ActivityResultListener {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
