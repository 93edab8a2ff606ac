/*
 * Narrows Glide request building to typed results. Each untyped BaseRequest override, apart from
 * requestAs, calls its typed helper, which calls the superclass version and casts the result to
 * TypedRequest of the matching resource type. The base class therefore does the real work, and
 * this class only fixes the types. as() is the exception: it builds a TypedRequest directly from
 * the stored glide and context.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;

public class IconRequestBuilder extends BaseRequests {
   public IconRequestBuilder(Glide glide, RequestLifecycle lifecycle, RequestTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @Override
   public BaseRequest requestModel(Object model) {
      return load(model);
   }

   @Override
   public BaseRequest fileRequest() {
      return asFile();
   }

   @Override
   public BaseRequest drawableRequest() {
      return asDrawable();
   }

   @Override
   public BaseRequest requestString(String string) {
      return load(string);
   }

   @Override
   public BaseRequest requestFile(File file) {
      return load(file);
   }

   @Override
   public BaseRequest requestAs(Class resourceClass) {
      return as(resourceClass);
   }

   @Override
   public BaseRequest postMessageRequest() {
      return asPostMessage();
   }

   @Override
   public BaseRequest bitmapRequest() {
      return asBitmap();
   }

   @Override
   public BaseRequest requestUri(Uri uri) {
      return load(uri);
   }

   @Override
   public BaseRequest requestResource(Integer resourceId) {
      return load(resourceId);
   }

   public <ResourceType> TypedRequest<ResourceType> as(Class<ResourceType> resourceClass) {
      // Passes this builder itself into the new request together with the wanted resource class.
      return new TypedRequest<>(this.glide, this, resourceClass, this.context);
   }

   public TypedRequest<Bitmap> asBitmap() {
      // Must call super rather than bitmapRequest() here, because the override above calls
      // asBitmap and the two would recurse without end.
      return (TypedRequest)super.bitmapRequest();
   }

   public TypedRequest<PostMessageBackend> asPostMessage() {
      return (TypedRequest)super.postMessageRequest();
   }

   public TypedRequest<Drawable> asDrawable() {
      return (TypedRequest)super.drawableRequest();
   }

   public TypedRequest<Drawable> load(String string) {
      return (TypedRequest)super.requestString(string);
   }

   public TypedRequest<Drawable> load(Uri uri) {
      return (TypedRequest)super.requestUri(uri);
   }

   public TypedRequest<Drawable> load(File file) {
      return (TypedRequest)super.requestFile(file);
   }

   public TypedRequest<Drawable> load(Integer resourceId) {
      return (TypedRequest)super.requestResource(resourceId);
   }

   public TypedRequest<Drawable> load(Object model) {
      // Java chooses this overload at compile time only when no more specific load matches the
      // argument's static type; for example, a String held in an Object variable lands here.
      return (TypedRequest)super.requestModel(model);
   }

   public TypedRequest<File> asFile() {
      return (TypedRequest)super.fileRequest();
   }

   // Settings of another kind are first copied into an AppRequestSettings.
   @Override
   protected void setRequestSettings(RequestSettings settings) {
      // Settings already of the app type are passed on as they are, with no copy.
      if (settings instanceof AppRequestSettings) {
         super.setRequestSettings(settings);
      } else {
         super.setRequestSettings(new AppRequestSettings().mergeFrom(settings));
      }

   }
}
