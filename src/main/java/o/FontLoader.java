/*
 * Resolves a FontSpec to a Typeface by trying, in order: a shared in-memory map, bundled assets or
 * font resources, a download from the spec's URL, and finally a request to a downloadable-font
 * provider. Every outcome, including failure as null, reaches the caller through FontCallback. The
 * singleton's map is shared by all paths. Asset hits are stored under the font name and downloads
 * under the URL, while provider results are not stored. Cache and asset hits call back before load
 * returns. URL and provider results arrive later, on the main thread for AsyncTask or through the
 * Handler.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Pair;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class FontLoader {

    public static FontLoader instance = null;

    public Map<String, Typeface> typefaces;

    public static void load(Context context, FontSpec font, FontCallback callback) {
        // Results are delivered only through the callback, so without one nothing is loaded.
        if (callback == null) {
            return;
        }
        if (context == null || font == null || !font.isValid()) {
            callback.onTypefaceLoaded(null);
            return;
        }

        // First try cache
        Typeface cached = getCachedTypeface(font);
        if (cached != null) {
            callback.onTypefaceLoaded(cached);
            return;
        }

        // Try load from assets or font resources
        Typeface assets = loadFromAssets(context, font);
        if (assets != null) {
            FontLoader.getInstance().typefaces.put(font.name, assets);
            callback.onTypefaceLoaded(assets);
            return;
        }

        // Try load from url (will go and download)
        if (!font.url.equals("")) {
            loadFromUrl(context, font, callback);
            return;
        }

        // Try load from google font provider
        loadFromProvider(context, font, callback);
    }

    public FontLoader() {
        typefaces = new HashMap<>();
    }

    public static FontLoader getInstance() {
        if (instance == null) {
            instance = new FontLoader();
        }
        return instance;
    }

    /**
     * The name is looked up before the URL, so a name entry wins. A null stored after a failed
     * download comes back as null, the same as a miss.
     */
    public static Typeface getCachedTypeface(FontSpec font) {
        if (font == null) {
            return null;
        }
        if (getInstance().typefaces.containsKey(font.name)) {
            return getInstance().typefaces.get(font.name);
        }
        if (getInstance().typefaces.containsKey(font.url)) {
            return getInstance().typefaces.get(font.url);
        }
        return null;
    }

    /**
     * Three sources are tried in turn: fonts/<name>.ttf, then fonts/<name>.otf, then a font
     * resource whose identifier equals the name. An exception at one step is printed and the next
     * step is tried.
     */
    public static Typeface loadFromAssets(Context context, FontSpec font) {
        if (font == null || context == null) {
            return null;
        }

        String name = font.name;
        if (name.equals("")) {
            return null;
        }

        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
            if (typeface != null) {
                return typeface;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".otf");
            if (typeface != null) {
                return typeface;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            typeface = ResourcesCompat.getFont(context, context.getResources().getIdentifier(name, "font", context.getPackageName()));
            if (typeface != null) {
                return typeface;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void loadFromProvider(Context context, FontSpec font, final FontCallback callback) {
        try {
            String query;
            Integer weight = null;
            // BOLD in the style maps to weight 700, and a positive explicit weight replaces it.
            // For example, style "BOLD_ITALIC" with weight 500 gives
            // "name=<name>&weight=500&italic=1.0&besteffort=true".
            if (font.style.contains("BOLD")) {
                weight = 700;
            }
            Float italic = null;
            if (font.style.contains("ITALIC")) {
                italic = 1f;
            }
            if (font.weight != null && font.weight.intValue() > 0) {
                weight = font.weight;
            }
            query = buildQuery(font.name, null, weight, italic, true);

            // The Handler is bound to the looper of the calling thread, and successful results are
            // posted back through it.
            final Handler handler = new Handler();
            FontRequestCallback providerCallback = new FontRequestCallback() {
                @Override
                public void onTypefaceRetrieved(final Typeface typeface) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onTypefaceLoaded(typeface);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onTypefaceLoaded(null);
                            }
                        }
                    });
                }

                @Override
                public void onTypefaceRequestFailed(int reason) {
                    callback.onTypefaceLoaded(null);
                }
            };

            FontRequest request = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query, R.array.com_google_android_gms_fonts_certs_plotline);
            FontsContractCompat.requestFont(context, request, providerCallback, handler);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onTypefaceLoaded(null);
        }
    }

    public static void loadFromUrl(Context context, FontSpec font, FontCallback callback) {
        try {
            String url = font.url;
            FontDownloadTask task = new FontDownloadTask(context, url, callback);
            // The download runs on the shared thread pool, so several font downloads can run at
            // the same time.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onTypefaceLoaded(null);
        }
    }

    public static String buildQuery(String name, Float width, Integer weight, Float italic, Boolean besteffort) {
        // The bare name is returned only when all four options are null. loadFromProvider always
        // passes besteffort, so it always gets the key=value form.
        if (weight == null && width == null && italic == null && besteffort == null) {
            return name;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("name=");
        builder.append(name);
        // Pairs are appended in a fixed order: weight, width, italic, besteffort. A Float such as
        // 1f prints as "1.0".
        if (weight != null) {
            builder.append("&weight=");
            builder.append(weight);
        }
        if (width != null) {
            builder.append("&width=");
            builder.append(width);
        }
        if (italic != null) {
            builder.append("&italic=");
            builder.append(italic);
        }
        if (besteffort != null) {
            builder.append("&besteffort=");
            builder.append(besteffort);
        }
        return builder.toString();
    }

    public interface FontCallback {
        void onTypefaceLoaded(Typeface typeface);
    }

    public static class FontDownloadTask extends AsyncTask<Void, Void, Typeface> {

        public Context context;
        public FontCallback callback;
        public String url;

        public FontDownloadTask(Context context, String url, FontCallback callback) {
            this.context = context;
            this.url = url;
            this.callback = callback;
        }

        @Override
        protected Typeface doInBackground(Void... params) {
            try {
                File file;
                URL url = new URL(this.url);
                InputStream is = new BufferedInputStream(url.openStream());

                // The temp file name is built from a prefix and suffix derived from the URL. If
                // either part is missing, or the prefix is empty, the task gives null.
                Pair<String, String> prefAndSuf = ViewUtils2.fileNameKey(this.url);
                if (prefAndSuf == null) {
                    return null;
                }
                String prefix = prefAndSuf.first;
                String suffix = prefAndSuf.second;

                if (suffix == null || prefix == null || prefix.isEmpty()) {
                    return null;
                }

                file = File.createTempFile(prefix, suffix, context.getCacheDir());
                OutputStream os = new FileOutputStream(file);
                byte data[] = new byte[1024];
                int count;
                // The stream is copied in chunks of up to 1024 bytes until read returns -1 at the
                // end of the stream.
                while ((count = is.read(data)) != -1) {
                    os.write(data, 0, count);
                }
                os.flush();
                os.close();
                is.close();

                return Typeface.createFromFile(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Typeface typeface) {
            super.onPostExecute(typeface);
            // The result is cached under the URL even when it is null. The callback runs on the
            // main thread, as usual for onPostExecute.
            FontLoader.getInstance().typefaces.put(url, typeface);
            if (callback != null) {
                callback.onTypefaceLoaded(typeface);
            }
        }
    }
}
