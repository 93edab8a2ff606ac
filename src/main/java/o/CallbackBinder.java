/*
 * Binder contract built on BinderBase: accessors for a destroy handler and callback vectors, a
 * listener setter, reads such as readStart and fetchData that can throw IOException, and several
 * write overloads.
 */
package o;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public interface CallbackBinder extends BinderBase {
   DestroyHandler getDestroyHandler();

   StartRecord readStart() throws IOException;

   /**
    * Of the int, byte[] and WritableRecord write overloads, only the WritableRecord one declares
    * IOException, so callers of the other two need no catch.
    */
   void write(int value);

   void writeTable(Hashtable table) throws IOException;

   void setDestroyHandler(DestroyHandler handler);

   FetchedData fetchData() throws IOException;

   Hashtable getExtraResults() throws IOException;

   void setCallbacks(Vector callbacks) throws IOException;

   RelationshipResult getRelationshipResult() throws IOException;

   Vector getResizeCallbacks() throws IOException;

   MessageLifecycle getPostMessageLifecycle() throws IOException;

   boolean isProxy();

   void setListener(DataListener listener);

   CallbackStub getStub() throws IOException;

   Vector getExtraCallbacks();

   Vector getDefaultVector();

   void write(byte[] bytes);

   void write(WritableRecord record) throws IOException;
}
