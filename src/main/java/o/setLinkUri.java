/*
 * A plain mutable request container that pairs a target URL and React Native map payloads with
 * three optional callbacks. All fields are public and unchecked, so they stay null or false until
 * a caller sets them.
 */
package o;

import com.facebook.react.bridge.ReadableMap;

import java.net.URL;
import java.util.ArrayList;

public class setLinkUri {
    public URL url;
    public ArrayList<ReadableMap> items;

    public String name;
    public boolean enabled;
    public ReadableMap options;
    public ReadableMap data;
    public CompletionListener completionListener;
    public ProgressListener progressListener;
    public ResultListener resultListener;

    public static interface ResultListener {
        void onResult(ContentInfoCompat$BuilderCompat31Impl contentInfoCompat$BuilderCompat31Impl);
    }

    public static interface ProgressListener {
        /**
         * Progress is reported as a count done so far out of a total.
         */
        void onProgress(int soFar, int total);
    }

    public static interface CompletionListener {
        void onComplete();
    }
}
