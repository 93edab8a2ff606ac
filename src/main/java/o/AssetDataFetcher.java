/*
 * Loads one asset by path for Glide-style data loading: load opens it through the subclass's open
 * hook and hands the result to the callback. The opened object is kept in a field so cleanup can
 * later pass that same object to close. An open failure goes to onLoadFailed, and the data source
 * is always reported as local.
 */
package o;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

public abstract class AssetDataFetcher<T> implements DataLoader<T> {
   private final AssetManager assetManager;
   private final String assetPath;
   private T data;

   public AssetDataFetcher(AssetManager assetManager, String assetPath) {
      this.assetManager = assetManager;
      this.assetPath = assetPath;
   }

   protected abstract T open(AssetManager assetManager, String path) throws IOException;

   protected abstract void close(T data) throws IOException;

   public void load(Priority priority, DataLoader.Callback<? super T> callback) {
      try {
         this.data = this.open(this.assetManager, this.assetPath);
         callback.onDataReady(this.data);
      } catch (IOException e) {
         Log.isLoggable("AssetPathFetcher", 3);
         callback.onLoadFailed(e);
      }
   }

   public void cancel() {
   }

   /**
    * Does nothing if load never ran or open threw, since data is then still null; an IOException
    * from close is swallowed.
    */
   public void cleanup() {
      T data = this.data;
      if (data != null) {
         try {
            this.close(data);
         } catch (IOException e) {
         }

      }
   }

   public DataSource getDataSource() {
      return DataSource.LOCAL;
   }
}
