package o;

import android.net.Uri;

/**
 * Tells which links the app opens itself: those on its own web hosts (the hosts that
 * DeepLinkHandler's isDreamUrl accepts); any other link is left to the browser.
 */
public final class UrlHandler {
    private UrlHandler() {
    }

    public static boolean shouldHandle(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.replace("www.", "");
        if (host.equals("fantasyapp.example") || host.equals("streamapp.example") || host.equals("tradingapp.example")) {
            return true;
        }
        // split takes a regex, hence the escaped dot. "m.fantasyapp.example" gives three labels
        // and passes, while "a.b.fantasyapp.example" gives four and fails.
        String[] labels = host.split("\\.");
        return labels.length == 3
                && ((labels[1].equals("fantasyapp") && labels[2].equals("example")) || (labels[1].equals("iplt20") && labels[2].equals("com")));
    }
}
