/*
 * Contract: load takes a message tag and a Callback for a result of the resource type, and
 * setResult supplies such a result.
 */
package o;

import com.app.dream11.dream11.messagepool.NotifyType;

/**
 * Interface that loads resources
 */
public interface ResourceLoader<V extends LoadableResource> {
    interface Callback<V> {
        void onResult(V v);
    }

    void setResult(V v);

    void load(NotifyType messageTag, Callback<V> callback);
}
