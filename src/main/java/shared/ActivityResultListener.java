/*
 * Hands every activity result from the React Native bridge event listener to a single
 * ResultCallbackManager created with this listener. getResultSet exposes that same instance, so
 * callers register on the manager that receives the results.
 */
package shared;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.BaseActivityEventListener;

public class ActivityResultListener extends BaseActivityEventListener {
    private ResultCallbackManager resultSet = ResultCallbackManager.Factory.create();

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.resultSet.onActivityResult(requestCode, resultCode, data);
    }

    public ResultCallbackManager getResultSet() {
        return this.resultSet;
    }
}
