/*
 * Static helpers that route image loads through Glide into ImageViews, backgrounds, preloads and
 * callbacks. Most loaders first call isMemoryAvailable, which, at about 5% free heap or less,
 * trims Glide's memory, requests garbage collection, reports the event and returns false; the
 * loader then skips the work or swaps the URL for an empty string. setImage overloads choose a
 * loadImage variant by whether the path looks remote and which of the placeholder and error
 * drawables exist. Tracking variants send the view's content description through
 * ContentDescriptionSender when Glide reports the resource ready.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.app.dream11.dream11.DreamApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import common.AppLogger;

import java.io.File;
import java.util.concurrent.Callable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class ImageLoader {
    private static AppLogger logger = new AppLogger(ImageLoader.class);

    /**
     * Loads url into view with Glide's defaults. On low memory the request still runs, with an
     * empty string as the model, and any exception goes to CrashReporter instead of being thrown.
     */
    public static void loadImage(String url, ImageView view) {
        try {
            if (!isMemoryAvailable(view.getContext())) {
                url = "";
            }
            Glide.with(view.getContext()).load(url).into(view);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Works like the plain loader, but once the resource is ready it reports the view's non-empty
     * content description with action and contextString when isCrmAction is true. isCrmAction is
     * unboxed in that check, so it must not be null whenever a description is set.
     */
    public static void loadImage(String url, final ImageView imageView, final Boolean isCrmAction, final String action, final String contextString) {
        try {
            if (!isMemoryAvailable(imageView.getContext())) {
                url = "";
            }
            Glide.with(imageView.getContext()).load(url).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return trackLoaded();
                }

                public boolean trackLoaded() {
                    if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty()
                            && isCrmAction) {
                        new ContentDescriptionSender().trackImageView(String.valueOf(imageView.getContentDescription()), action, contextString);
                    }
                    // Returning false lets Glide go on to set the resource on imageView; returning
                    // true would leave the view unchanged.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                    // Failures are neither tracked nor consumed, so Glide's normal failure
                    // handling for the view still runs.
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Same flow as the contextString variant, except the report goes to trackImageViewInSection
     * with sectionId and entityId.
     */
    public static void loadImage(String url, final ImageView imageView, final Boolean isCrmAction, final String action, final String sectionId, final String entityId) {
        try {
            if (!isMemoryAvailable(imageView.getContext())) {
                url = "";
            }
            Glide.with(imageView.getContext()).load(url).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return trackLoaded();
                }

                public boolean trackLoaded() {
                    if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty()
                            && isCrmAction) {
                        new ContentDescriptionSender().trackImageViewInSection(String.valueOf(imageView.getContentDescription()), action, sectionId, entityId);
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Sets a drawable resource directly, without Glide. A null context or low memory leaves the
     * view as it was, unlike the URL loaders, which blank the model instead.
     */
    public static void loadDrawableResource(Context context, int resId, ImageView imageView) {
        try {
            if (context != null && isMemoryAvailable(context)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, resId));
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Shows placeholderResId while the request is pending. A null context means nothing is
     * requested and the view is untouched.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderResId) {
        if (context != null) {
            try {
                if (!isMemoryAvailable(context)) {
                    url = "";
                }
                Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholderResId)).into(imageView);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView, Drawable placeholder) {
        if (context != null) {
            try {
                if (!isMemoryAvailable(context)) {
                    url = "";
                }
                Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder)).into(imageView);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }

    /**
     * Fetches url into Glide's caches with no target. DiskCacheStrategy.ALL stores both the source
     * data and the decoded result on disk, so a later load of the same URL can be served from
     * cache.
     */
    public static void preloadImage(Context context, String url) {
        if (context != null) {
            try {
                if (!isMemoryAvailable(context)) {
                    url = "";
                }
                Glide.with(context).asDrawable().load(url)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).preload();
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }

    /**
     * Shows errorDrawable if the load fails, and skipMemoryCache keeps this request from reading
     * or writing the in-memory cache. Tracking here also requires action to be non-null, and
     * isCrmAction is checked first.
     */
    public static void loadImage(Context context, String url, final ImageView imageView, Drawable errorDrawable, final Boolean isCrmAction, final String action, final String contextString) {
        if (context != null) {
            try {
                if (!isMemoryAvailable(context)) {
                    url = "";
                }
                Glide.with(context).load(url)
                        .apply(((RequestOptions) new RequestOptions().error(errorDrawable)).skipMemoryCache(true))
                        .addListener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return trackLoaded();
                    }

                    public boolean trackLoaded() {
                        if (isCrmAction && imageView.getContentDescription() != null
                                && !imageView.getContentDescription().toString().isEmpty() && action != null) {
                            new ContentDescriptionSender().trackImageView(String.valueOf(imageView.getContentDescription()), action, contextString);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }

    /**
     * Section version of the previous loader: the same options and checks, reported through
     * trackImageViewInSection with sectionId and entityId.
     */
    public static void loadImage(Context context, String url, final ImageView imageView, Drawable errorDrawable, final Boolean isCrmAction, final String action, final String sectionId, final String entityId) {
        if (context != null) {
            try {
                if (!isMemoryAvailable(context)) {
                    url = "";
                }
                Glide.with(context).load(url)
                        .apply(((RequestOptions) new RequestOptions().error(errorDrawable)).skipMemoryCache(true))
                        .addListener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return trackLoaded();
                    }

                    public boolean trackLoaded() {
                        if (isCrmAction && imageView.getContentDescription() != null
                                && !imageView.getContentDescription().toString().isEmpty() && action != null) {
                            new ContentDescriptionSender().trackImageViewInSection(String.valueOf(imageView.getContentDescription()), action, sectionId, entityId);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }

    /**
     * Both placeholder and error images come from resource ids here, and no listener is attached.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderResId, int errorResId) {
        if (context != null) {
            try {
                if (!isMemoryAvailable(context)) {
                    url = "";
                }
                Glide.with(context).load(url)
                        .apply(((RequestOptions) new RequestOptions().placeholder(placeholderResId)).error(errorResId)).into(imageView);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }

    /**
     * Notifies callback only on success; Glide still sets the image afterwards because the
     * listener returns false. A null callback is allowed, and a failure calls nothing.
     */
    public static void loadImage(Context context, String url, ImageView imageView, Drawable placeholder, Drawable errorDrawable, final OnLoaded callback) {
        if (context != null) {
            try {
                if (!isMemoryAvailable(context)) {
                    url = "";
                }
                Glide.with(context).load(url)
                        .apply(((RequestOptions) new RequestOptions().placeholder(placeholder)).error(errorDrawable))
                        .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return notifyLoaded();
                    }

                    public boolean notifyLoaded() {
                        OnLoaded loaded = callback;
                        if (loaded != null) {
                            loaded.onLoaded();
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }

    /**
     * Delegates unchanged to checkMemoryAvailable; the loaders in this class call it under this
     * name.
     */
    @Deprecated
    public static boolean isMemoryAvailable(Context context) {
        return checkMemoryAvailable(context);
    }

    // Returns false and frees memory when 5% or less of the heap is left.
    public static boolean checkMemoryAvailable(Context context) {
        // The available share is (max - (total - free)) * 100 / max, rounded by adding 0.5 before
        // the int cast. With max 256 MB, total 250 MB and free 6 MB, used is 244 and available is
        // 12, so 4.6875 + 0.5 = 5.1875 casts to 5, which is not above 5, and the low-memory path
        // runs. Anything from 5.5% up rounds to 6 and passes.
        long maxMemory = Runtime.getRuntime().maxMemory();
        int availablePercent = (int) ((maxMemory - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())) * 100.0
                / maxMemory + 0.5);
        if (availablePercent > 5.0f) {
            return true;
        }
        // Each low-memory call both trims Glide and reports a Throwable to CrashReporter, so a
        // burst of loads under memory pressure repeats both.
        handleLowMemory(context);
        CrashReporter.logThrowable(new Throwable("LOW MEMORY, ONLY " + availablePercent + "% AVAILABLE!"));
        return false;
    }

    /**
     * Glide's onLowMemory drops its in-memory caches and pool contents; System.gc only requests a
     * collection.
     */
    private static void handleLowMemory(Context context) {
        AppLogger.log("HANDLING LOW MEMORY");
        Glide.get(context).onLowMemory();
        System.gc();
    }

    /**
     * Clears Glide's disk and memory caches and emits a single true once both halves have emitted.
     * The disk half starts its own thread because Glide's clearDiskCache must run off the main
     * thread, and it returns true without waiting, so the result does not mean the disk is already
     * cleared. The memory half subscribes on the main thread, where Glide requires clearMemory to
     * run, and observeOn moves both emissions to the io scheduler before zip combines them.
     */
    public static Observable<Boolean> clearCache() {
        final Context appContext = DreamApplication.getAppContext();
        return Observable.zip(Observable.fromCallable(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                new Thread(new Runnable() {
                    public void run() {
                        Glide.get(appContext).clearDiskCache();
                    }
                }).start();
                return Boolean.valueOf(true);
            }
        }).observeOn(Schedulers.io()), Observable.fromCallable(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Glide.get(appContext).clearMemory();
                return Boolean.valueOf(true);
            }
        }).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()), (first, second) -> first && second);
    }

    /**
     * Memory-only counterpart of clearCache's second half; callers must be on the main thread for
     * Glide's clearMemory.
     */
    static Boolean clearMemoryCache(Context context) throws Exception {
        Glide.get(context).clearMemory();
        return Boolean.valueOf(true);
    }

    public static void setImage(final ImageView imageView, String path, Drawable placeholder, Drawable errorDrawable, final boolean isCrmAction, final String action, final String contextString) {
        if (imageView.getContext() == null || path == null || path.isEmpty()) {
            if (imageView.getContext() != null && placeholder != null) {
                Glide.with(imageView.getContext()).clear(imageView);
                imageView.setImageDrawable(placeholder);
            }
        } else {
            // Clearing first stops an earlier request for this view from finishing later and
            // overwriting the new image.
            Glide.with(imageView.getContext()).clear(imageView);
            // This is a substring test, so any path containing "http", even a file path, counts as
            // remote.
            if (!path.contains("http") && !path.startsWith("android.resource://")) {
                if (imageView.getContext() == null || errorDrawable == null) {
                    imageView.setImageResource(com.app.dream11Pro.R.drawable.transparent);
                } else {
                    imageView.setImageDrawable(errorDrawable);
                }
            } else if (placeholder == null || errorDrawable == null) {
                if (placeholder != null) {
                    loadImage(imageView.getContext(), path, imageView, placeholder);
                } else if (errorDrawable != null) {
                    loadImage(imageView.getContext(), path, imageView, errorDrawable, Boolean.valueOf(isCrmAction), action, contextString);
                } else {
                    loadImage(path, imageView, Boolean.valueOf(isCrmAction), action, contextString);
                }
            } else {
                // With both drawables present, tracking runs through the OnLoaded callback, which,
                // unlike the listener variants, does not check action for null.
                loadImage(imageView.getContext(), path, imageView, placeholder, errorDrawable, new OnLoaded() {
                    @Override
                    public void onLoaded() {
                        if (imageView.getContentDescription() != null
                                && !imageView.getContentDescription().toString().isEmpty() && isCrmAction) {
                            new ContentDescriptionSender().trackImageView(String.valueOf(imageView.getContentDescription()), action, contextString);
                        }
                    }
                });
            }
        }
    }

    /**
     * Mirrors the previous setImage, reporting through trackImageViewInSection with sectionId and
     * entityId.
     */
    public static void setImage(final ImageView imageView, String path, Drawable placeholder, Drawable errorDrawable, final boolean isCrmAction, final String action, final String sectionId, final String entityId) {
        if (imageView.getContext() == null || path == null || path.isEmpty()) {
            if (imageView.getContext() != null && placeholder != null) {
                Glide.with(imageView.getContext()).clear(imageView);
                imageView.setImageDrawable(placeholder);
            }
        } else {
            Glide.with(imageView.getContext()).clear(imageView);
            if (!path.contains("http") && !path.startsWith("android.resource://")) {
                if (imageView.getContext() == null || errorDrawable == null) {
                    imageView.setImageResource(com.app.dream11Pro.R.drawable.transparent);
                } else {
                    imageView.setImageDrawable(errorDrawable);
                }
            } else if (placeholder == null || errorDrawable == null) {
                if (placeholder != null) {
                    loadImage(imageView.getContext(), path, imageView, placeholder);
                } else if (errorDrawable != null) {
                    loadImage(imageView.getContext(), path, imageView, errorDrawable, Boolean.valueOf(isCrmAction), action, sectionId, entityId);
                } else {
                    loadImage(path, imageView, Boolean.valueOf(isCrmAction), action, sectionId, entityId);
                }
            } else {
                loadImage(imageView.getContext(), path, imageView, placeholder, errorDrawable, new OnLoaded() {
                    @Override
                    public void onLoaded() {
                        if (imageView.getContentDescription() != null
                                && !imageView.getContentDescription().toString().isEmpty() && isCrmAction) {
                            new ContentDescriptionSender().trackImageViewInSection(String.valueOf(imageView.getContentDescription()), action, sectionId, entityId);
                        }
                    }
                });
            }
        }
    }

    /**
     * This untracked setImage does no Glide clear beforehand. Non-remote paths go to
     * loadUncachedImage, which treats them as URLs or file paths, instead of being replaced by an
     * error image. The error-only branch passes isCrmAction false, so nothing is reported, but
     * that loader still skips the memory cache.
     */
    public static void setImage(ImageView imageView, String path, Drawable placeholder, Drawable errorDrawable) {
        if (imageView.getContext() == null || path == null || path.isEmpty()) {
            if (imageView.getContext() != null && placeholder != null) {
                imageView.setImageDrawable(placeholder);
            }
        } else if (path.contains("http") || path.startsWith("android.resource://")) {
            if (placeholder == null || errorDrawable == null) {
                if (placeholder != null) {
                    loadImage(imageView.getContext(), path, imageView, placeholder);
                } else if (errorDrawable != null) {
                    loadImage(imageView.getContext(), path, imageView, errorDrawable, Boolean.valueOf(false), null, "");
                } else {
                    loadImage(path, imageView);
                }
            } else {
                loadImage(imageView.getContext(), path, imageView, placeholder, errorDrawable, null);
            }
        } else {
            loadUncachedImage(imageView.getContext(), path, imageView, placeholder, errorDrawable);
        }
    }

    /**
     * Unlike the other setImage overloads, this one has no memory check and no try/catch, so Glide
     * exceptions reach the caller. A positive radius center-crops first and then rounds the
     * corners by radius pixels, so the corners sit on the cropped bounds; 0 or less leaves the
     * image untransformed.
     */
    public static void setImage(ImageView imageView, String url, Drawable placeholder, Drawable errorDrawable, int radius) {
        if (imageView.getContext() == null || url == null || url.isEmpty()) {
            if (imageView.getContext() != null && placeholder != null) {
                Glide.with(imageView.getContext()).clear(imageView);
                imageView.setImageDrawable(placeholder);
            }
            return;
        }
        Glide.with(imageView.getContext()).clear(imageView);
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        if (errorDrawable != null) {
            options.error(errorDrawable);
        }
        if (placeholder != null) {
            options.placeholder(placeholder);
        }
        if (radius > 0) {
            options.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * Blanks the path on low memory, then delegates. The delegate takes errorDrawable before
     * placeholder, the reverse of this method's order, and it repeats the memory check, loading
     * nothing if memory is still low.
     */
    public static void loadUncachedImage(Context context, String imageUrl, ImageView imageView, Drawable placeholder, Drawable errorDrawable) {
        if (context != null) {
            try {
                if (!isMemoryAvailable(context)) {
                    imageUrl = "";
                }
                loadUncachedImage(imageView, imageUrl, errorDrawable, placeholder);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }

    /**
     * Loads imageUrl as a bitmap and sets it as the view's background, mirrored on both axes so a
     * small bitmap tiles to fill the view. A null URL sets fallbackImageDrawable at once if one is
     * given. A cleared load also restores the fallback, and a failed load shows
     * errorImageDrawable.
     */
    public static void setBackgroundImage(final ImageView imageView, String imageUrl, final Drawable errorImageDrawable, final Drawable fallbackImageDrawable) {
        try {
            if (imageUrl == null) {
                if (fallbackImageDrawable != null) {
                    imageView.setBackground(fallbackImageDrawable);
                }
                return;
            }
            if (!isMemoryAvailable(imageView.getContext())) {
                imageUrl = "";
            }
            Glide.with(imageView.getContext()).asBitmap().load(imageUrl).into(new CustomTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    setTiledBackground((Bitmap) resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    Drawable drawable = fallbackImageDrawable;
                    if (drawable != null) {
                        imageView.setBackground(drawable);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    Drawable drawable = errorImageDrawable;
                    if (drawable != null) {
                        imageView.setBackground(drawable);
                    }
                }

                public void setTiledBackground(Bitmap resource) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(imageView.getContext().getResources(), resource);
                    bitmapDrawable.setTileModeX(Shader.TileMode.MIRROR);
                    bitmapDrawable.setTileModeY(Shader.TileMode.MIRROR);
                    imageView.setBackground(bitmapDrawable);
                }
            });
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    public static void loadUncachedImage(ImageView imageView, String path, Drawable errorDrawable, Drawable placeholder) {
        try {
            if (imageView != null && isMemoryAvailable(imageView.getContext())) {
                Uri selectedImage = URLUtil.isValidUrl(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                if (errorDrawable != null) {
                    options.error(errorDrawable);
                }
                if (placeholder != null) {
                    options.placeholder(placeholder);
                }
                // a time based signature keeps the cached copy from being reused
                options.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
                Glide.with(imageView.getContext()).load(selectedImage).apply(options).into(imageView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Preloads url at size by size pixels and hands the Drawable to callback, and load failures
     * call onDrawableLoadFailed. If any precondition fails, including a null callback or an empty
     * URL, nothing is requested and callback is never called.
     */
    public static void loadDrawable(Context context, String url, int size, final Callback<Drawable> callback) {
        if (context != null && isMemoryAvailable(context) && !TextUtils.isEmpty((CharSequence) url) && callback != null) {
            Glide.with(context).load(url).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return notifySuccess((Drawable) resource);
                }

                @Override
                public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                    callback.onDrawableLoadFailed();
                    return false;
                }

                public boolean notifySuccess(Drawable drawable) {
                    callback.onDrawableLoadSuccess(drawable);
                    return false;
                }
            }).preload(size, size);
        }
    }

    /**
     * Fetches a circle-cropped bitmap limited to 96 by 96 pixels. Unlike loadDrawable, a null
     * context, low memory or an empty URL reports onDrawableLoadFailed at once; only a null
     * callback returns silently.
     */
    public static void loadBitmap(Context context, String url, final Callback<Bitmap> callback) {
        if (callback == null) {
            return;
        }
        if (context != null && isMemoryAvailable(context) && !TextUtils.isEmpty((CharSequence) url)) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap().load(url)
                    .apply(RequestOptions.overrideOf(96))).circleCrop()).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return notifySuccess((Bitmap) resource);
                }

                @Override
                public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                    callback.onDrawableLoadFailed();
                    return false;
                }

                public boolean notifySuccess(Bitmap bitmap) {
                    callback.onDrawableLoadSuccess(bitmap);
                    return false;
                }
            }).preload();
        } else {
            callback.onDrawableLoadFailed();
        }
    }

    /** Whether Glide may load for this context: not null, and not a finishing or destroyed activity. */
    public static boolean isValidContext(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        // Unwraps ContextWrapper layers, such as a themed wrapper around an activity, until an
        // Activity or a non-wrapper is reached. A null or self-referencing base context stops the
        // loop so it cannot spin forever.
        while (base instanceof android.content.ContextWrapper && !(base instanceof android.app.Activity)) {
            Context next = ((android.content.ContextWrapper) base).getBaseContext();
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        if (base instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Application and other non-activity contexts count as valid.
        return true;
    }

    /** Loads a user's official tick (a badge image URL) into the view. */
    public static void loadOfficialTick(String url, ImageView imageView) {
        // A null view, a finishing or destroyed activity, or an empty URL returns without loading.
        // Otherwise the plain loader runs with its own memory check.
        if (imageView == null || !isValidContext(imageView.getContext()) || TextUtils.isEmpty(url)) {
            return;
        }
        loadImage(url, imageView);
    }

    /**
     * Result callback for loadDrawable and loadBitmap. Success carries the loaded value; failure
     * carries nothing, and loadBitmap also uses it for rejected input.
     */
    public interface Callback<T> {
        void onDrawableLoadFailed();

        void onDrawableLoadSuccess(T result);
    }

    /**
     * Fires only after a successful load in the callback overload of loadImage; failures do not
     * call it.
     */
    public interface OnLoaded {
        void onLoaded();
    }
}
