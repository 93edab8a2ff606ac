/*
 * Static helpers that URL-encode a Bundle into a query string, print exceptions and check for a
 * connected active network. Every method locks startWrite.class, so calls from different threads
 * run one at a time.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.net.URLEncoder;
import java.util.Iterator;

public class startWrite {

    /**
     * Joins keys as key=value pairs separated by &, each part URL-encoded as UTF-8; for example,
     * {a: "x y"} gives a=x+y, and an empty bundle gives "". If the bundle is null or a key has no
     * String value, encode throws; the exception is logged and null is returned.
     */
    public static String encodeBundle(final Bundle bundle) {
        String stringBuffer;
        synchronized (startWrite.class) {
            try {
                final StringBuffer sb = new StringBuffer();
                final Iterator<String> iterator = bundle.keySet().iterator();
                boolean first = true;
                while (iterator.hasNext()) {
                    final String key = iterator.next();
                    if (first) {
                        first = false;
                    }
                    else {
                        sb.append("&");
                    }
                    sb.append(URLEncoder.encode(key, "UTF-8"));
                    sb.append("=");
                    sb.append(URLEncoder.encode(bundle.getString(key), "UTF-8"));
                }
                stringBuffer = sb.toString();
            }
            catch (Exception ex) {
                logException(ex);
                return null;
            }
        }
        return stringBuffer;
    }

    public static void sync() {
        synchronized (startWrite.class) {
        }
    }

    public static void logException(final Exception ex) {
        synchronized (startWrite.class) {
            ex.printStackTrace();
        }
    }

    protected static boolean isNetworkAvailable(final Context context) {
        synchronized (startWrite.class) {
            // Returns false when the service is unavailable or when no active network is
            // connected.
            final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
            if (connectivityManager != null) {
                final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
            return false;
        }
    }
}
