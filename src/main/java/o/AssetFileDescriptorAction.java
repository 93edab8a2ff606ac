/*
 * Supplies AssetFileDescriptor data for a content Uri. The parent fetcher's open and close hooks
 * are routed to the static helpers, which open the Uri read-only through the ContentResolver and
 * close the descriptor.
 */
package o;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorAction extends ContentUriFetcher {
   protected void close(Object data) throws IOException {
      closeDescriptor((AssetFileDescriptor) data);
   }

   public Class<AssetFileDescriptor> getDataClass() {
      return AssetFileDescriptor.class;
   }

   protected Object open(Uri uri, ContentResolver resolver) throws FileNotFoundException {
      return openDescriptor(uri, resolver);
   }

   /**
    * The resolver can return null instead of throwing; that case becomes a FileNotFoundException
    * naming the Uri, so callers always get either a descriptor or an exception.
    */
   protected static AssetFileDescriptor openDescriptor(Uri uri, ContentResolver resolver) throws FileNotFoundException {
      AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
      if (descriptor == null) {
         StringBuilder message = new StringBuilder("FileDescriptor is null for: ");
         message.append(uri);
         throw new FileNotFoundException(message.toString());
      } else {
         return descriptor;
      }
   }

   protected static void closeDescriptor(AssetFileDescriptor descriptor) throws IOException {
      descriptor.close();
   }

   public AssetFileDescriptorAction(ContentResolver resolver, Uri uri) {
      super(resolver, uri);
   }
}
