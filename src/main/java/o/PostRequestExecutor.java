/*
 * Starts a PostRequestTask for the given JSON parameters on AsyncTask's shared thread pool, so the
 * call returns without waiting.
 */
package o;

import android.os.AsyncTask;

import org.json.JSONObject;

public class PostRequestExecutor {

    public static void execute(JSONObject postParams) {
        PostRequestTask postRequestAsyncTask = new PostRequestTask(postParams);
        postRequestAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
