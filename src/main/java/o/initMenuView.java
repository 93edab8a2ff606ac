/*
 * Contract for loading data of type T at a given priority, reporting the data or the failure
 * through a callback.
 */
package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface initMenuView<T> {

    void loadData(Priority priority, DataCallback<? super T> callback);
    void cleanup();
    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();

    interface DataCallback<T> {
        void onLoadFailed(Exception e);
        void onDataReady(T data);
    }
}
