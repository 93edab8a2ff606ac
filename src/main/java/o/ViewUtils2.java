/*
 * Static helpers for the flow views. They measure view bounds and the screen or root-view size,
 * convert between px and dp using system density, and adjust layout params. They also build local
 * file paths and name keys from media URLs, probe the largest AVC decoder resolution, load images
 * through Glide, and fill {{ user.key }} templates. The class keeps no fields. Many helpers catch
 * exceptions and return a fallback instead of throwing: the screen size, the default resolution,
 * an empty list or null.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public final class ViewUtils2 {
    public interface LoadCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * Uses measured rather than laid-out size, so before the first measure pass the rect has zero
     * width and height at the view's position.
     */
    public static RectF screenBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }

    public static RectF windowBounds(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }

    /**
     * Uses the system display density rather than a context's, so both conversions assume the
     * default display; at density 2.0, 64 px becomes 32 dp.
     */
    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Logs a laid-out size in dp. */
    public static void logSize(int px) {
        android.util.Log.d("Plotline", "size " + pxToDp(px) + " dp");
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * The width is truncated to int. When the view has no params yet, new ones take its current
     * height, which is 0 before layout.
     */
    public static void setWidthPx(View view, float widthPx) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams((int) widthPx, view.getHeight());
        } else {
            params.width = (int) widthPx;
        }
        view.setLayoutParams(params);
    }

    /**
     * CENTER and BOTTOM both map to 1. LEFT, RIGHT, CENTER_HORIZONTAL or any combined flags fall
     * to the default and throw, because only these five exact constants are matched.
     */
    public static int gravityIndex(int gravity) {
        switch (gravity) {
            case Gravity.CENTER:
                return 1;
            case Gravity.START:
                return 2;
            case Gravity.END:
                return 0;
            case Gravity.TOP:
                return 3;
            case Gravity.BOTTOM:
                return 1;
            default:
                throw new IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.");
        }
    }

    /**
     * Any exception falls back to the full system screen width, for example a null activity or a
     * missing content view raising a NullPointerException. Before the first layout the root view
     * can still report 0.
     */
    public static int rootViewWidth(Context context) {
        Activity activity;
        try {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = ContextUtils.getActivity(context);
            }
            return activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView().getWidth();
        } catch (Exception e) {
            return screenWidth();
        }
    }

    /**
     * Mirrors rootViewWidth for height, with the same fallback to the system screen height.
     */
    public static int rootViewHeight(Context context) {
        Activity activity;
        try {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = ContextUtils.getActivity(context);
            }
            return activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView().getHeight();
        } catch (Exception e) {
            return screenHeight();
        }
    }

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static void setViewX(View view, int x) {
        view.setX(x);
    }

    public static void setViewY(View view, int y) {
        view.setY(y);
    }

    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * The extension is whatever follows the last dot, so "clip.mp4" gives "mp4". Every URL with
     * the same extension maps to the same fixed file under the app's files directory. Returns null
     * when the URL is null or contains no dot.
     */
    public static String cacheFilePath(Context context, String url) {
        if (url == null) {
            return null;
        }
        String[] splitUrl = url.split("\\.");
        if (splitUrl.length < 2) {
            return null;
        }
        String extension = url.split("\\.")[splitUrl.length - 1];
        return context.getFilesDir() + "/DBC6AF5D1." + extension;
    }

    /** A slide's or a step's sound is played from its address. */
    public static String getMediaPath(Context context, String url) {
        return url;
    }

    /**
     * Same derivation as cacheFilePath but under a different fixed file name, so the two paths
     * never collide for the same extension.
     */
    public static String filesFilePath(Context context, String url) {
        if (url == null) {
            return null;
        }
        String[] splitUrl = url.split("\\.");
        if (splitUrl.length < 2) {
            return null;
        }
        String extension = url.split("\\.")[splitUrl.length - 1];
        return context.getFilesDir() + "/FCD9AHG11." + extension;
    }

    /**
     * Context.getColor exists only from API 23, so older devices use the Resources overload.
     */
    public static int getColorCompat(Context ctx, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return ctx.getColor(resId);
        } else {
            return ctx.getResources().getColor(resId);
        }
    }

    /**
     * Takes the second-to-last dot segment as the name, keeps at most its last 64 characters, then
     * trims it and strips '/', '-' and ':'. For example, "img/photo-1.png" gives ("imgphoto1",
     * "png"). A null url throws; a URL with no dot returns null.
     */
    public static Pair<String, String> fileNameKey(String url) {
        String[] splitUrl = url.split("\\.");
        if (splitUrl.length < 2) {
            return null;
        }
        String fileName = splitUrl[splitUrl.length - 2];
        if (fileName.length() > 64) fileName = fileName.substring(fileName.length() - 64);
        fileName = fileName.trim().replaceAll("[/\\-:]", "");
        String extension = splitUrl[splitUrl.length - 1];
        return Pair.create(fileName, extension);
    }

    /**
     * Padding is read as [top, right, bottom, left] in dp and applied only when exactly four
     * entries exist. If one entry fails to parse, earlier entries keep their converted values and
     * later ones stay 0. Returns false only when the rect lies entirely beyond a padded edge, so a
     * partly visible rect counts as within. At density 2 with a left padding of 16, a rect whose
     * right edge is 20 px is outside because 20 < 32.
     */
    public static boolean rectWithinScreen(Activity activity, RectF rect, JSONArray padding) {
        int topPadding = 0;
        int rightPadding = 0;
        int bottomPadding = 0;
        int leftPadding = 0;
        if (padding != null && padding.length() == 4) {
            try {
                topPadding = (int) dpToPx(padding.getInt(0));
                rightPadding = (int) dpToPx(padding.getInt(1));
                bottomPadding = (int) dpToPx(padding.getInt(2));
                leftPadding = (int) dpToPx(padding.getInt(3));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (rect.right < leftPadding)
            return false;
        if (rect.bottom < topPadding)
            return false;
        if (rect.left > ViewUtils2.rootViewWidth(activity) - rightPadding)
            return false;
        if (rect.top > ViewUtils2.rootViewHeight(activity) - bottomPadding)
            return false;
        return true;
    }

    /**
     * Starts from 1280x720 and only ever raises it. The width and height maxima may come from
     * different decoders, and encoders are skipped. Any failure while querying codecs keeps
     * whatever values were reached so far.
     */
    public static Pair<Integer, Integer> maxAvcResolution() {
        MediaCodecInfo[] codecList;
        int maxWidth = 1280;
        int maxHeight = 720;
        try {
            codecList = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
            MediaCodecInfo.CodecCapabilities capabilities;
            MediaCodecInfo.VideoCapabilities videoCapabilities;
            for (MediaCodecInfo info : codecList) {
                if (!info.isEncoder()) {
                    for (String type : info.getSupportedTypes()) {
                        if (type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                            capabilities = info.getCapabilitiesForType(type);
                            videoCapabilities = capabilities.getVideoCapabilities();
                            if (videoCapabilities.getSupportedWidths().getUpper() > maxWidth) {
                                maxWidth = videoCapabilities.getSupportedWidths().getUpper();
                            }
                            if (videoCapabilities.getSupportedHeights().getUpper() > maxHeight) {
                                maxHeight = videoCapabilities.getSupportedHeights().getUpper();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {e.printStackTrace();}
        return new Pair<>(maxWidth, maxHeight);
    }

    public static void loadImageInto(String imageUrl, Context context, ImageView imageView) {
        try {
            // Integer.MIN_VALUE is Glide's original-size marker, so the image is decoded at full
            // resolution. dontTransform keeps Glide from cropping or fitting it; the ImageView's
            // scale type decides display.
            RequestOptions requestOptions = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE).dontTransform();
            Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * submit() loads without a target view, which warms Glide's cache. The callback is posted to
     * the main looper because the listener may run on a background thread. Returning false from
     * both listener methods leaves Glide's normal handling in place. The callback may be null.
     */
    public static void loadImageWithCallback(String imageUrl, Context context, LoadCallback callback) {
        try {
            RequestOptions requestOptions = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE).dontTransform();
            Glide.with(context).load(imageUrl).apply(requestOptions).priority(Priority.HIGH)
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            if (callback != null) {
                                new Handler(Looper.getMainLooper()).post(callback::onFailure);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                new Handler(Looper.getMainLooper()).post(callback::onSuccess);
                            }
                            return false;
                        }
                    }).submit();
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Returns null for a null or empty URL, so callers must check. The params are FrameLayout
     * params, so the view belongs in a FrameLayout. Arguments come in top, right, bottom, left
     * order but are passed to setMargins as left, top, right, bottom.
     */
    public static ImageView createImageView(Context context, String imgUrl, int wh, int gravity, int top, int right, int bottom, int left) {
        if (imgUrl != null && !imgUrl.isEmpty()) {
            ImageView iv = new ImageView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(wh, wh);
            params.gravity = gravity;
            params.setMargins(left, top, right, bottom);
            iv.setLayoutParams(params);
            ViewUtils2.loadImageInto(imgUrl, context, iv);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            return iv;
        } else return null;
    }

    /**
     * Requires the view's existing params to be FrameLayout params: other types throw
     * ClassCastException, and missing params fail with a NullPointerException at the width
     * assignment.
     */
    public static void setSquareLayout(View view, int wh, int top, int right, int bottom, int left) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = wh;
        params.height = wh;
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    // Matches {{ user.key }} placeholders with an optional "| default: value" part.
    public static List<String> extractUserKeys(String text) {
        List<String> keys = new ArrayList<>();
        try {
            Pattern pattern = Pattern.compile("\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}");
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                keys.add(matcher.group(1).trim());
            }
        } catch (Exception e) { e.printStackTrace(); }
        return keys;
    }

    /**
     * Returns null as soon as any placeholder has no default and its key is absent or mapped to
     * null, discarding partial work. A key present with a value wins over the default. A key
     * mapped to null falls back to the default. Quotes around a string default are stripped, while
     * numeric defaults stay as written. For example, "Hi {{user.n}}" with n=X gives "Hi X", and
     * with an empty map gives null. Failures such as a null text or map also return null.
     */
    public static String replaceUserTemplate(String text, Map<String, String> userDetails) {
        try {
            Pattern pattern = Pattern.compile("\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}");
            Matcher matcher = pattern.matcher(text);
            StringBuffer result = new StringBuffer();
            while (matcher.find()) {
                String key = matcher.group(1).trim();
                // Group 3 holds only the default value itself, either a quoted string or an
                // optionally signed number.
                String defaultGroup = matcher.group(3);
                if (defaultGroup != null && defaultGroup.startsWith("\"") && defaultGroup.endsWith("\"")) {
                    defaultGroup = defaultGroup.substring(1, defaultGroup.length() - 1);
                }
                if (defaultGroup == null && (!userDetails.containsKey(key) || userDetails.get(key) == null)) {
                    return null;
                }
                String value = null;
                if (userDetails.containsKey(key)) {
                    value = userDetails.get(key);
                } else {
                    value = defaultGroup;
                }
                if (value != null) {
                    // quoteReplacement stops '$' and '\' in user values from being read as group
                    // references.
                    matcher.appendReplacement(result, Matcher.quoteReplacement(value));
                } else if (userDetails.containsKey(key) && userDetails.get(key) != null) {
                    matcher.appendReplacement(result, "");
                } else if (defaultGroup != null) {
                    matcher.appendReplacement(result, Matcher.quoteReplacement(defaultGroup));
                }
            }
            // Copies the text after the last placeholder; without it the tail of the string would
            // be lost.
            matcher.appendTail(result);
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
