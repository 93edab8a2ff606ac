/*
 * Builds a LinkPreview for a web page. fetchPreview hands loadPreview to an Observable as a
 * Callable, loadPreview obtains a parsed jsoup Document for the URL, and buildPreview fills in
 * description, media type, image, favicon, host, site URL and title from the page's meta and link
 * tags. resolveUrl turns relative image and icon hrefs into absolute URLs against the requested
 * page URL. The helpers keep no state and each reads the Document on its own, but setImage and
 * getFavicon both write the favicon, so buildPreview's call order decides which value is kept.
 */
package o;

import android.webkit.URLUtil;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.Callable;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import io.reactivex.Observable;

public final class ImageLoader$LinkPreviewFetcher implements ImageLoader$LinkPreviewProvider {
    @Override
    public Observable<LinkPreview> fetchPreview(String url) {
        ImageLoader$LinkPreviewFetcher fetcher = this;
        // loadPreview is passed as a Callable rather than called here, so fetchPreview does no
        // network or parsing work itself; fetcher is captured so the static loader can reach
        // buildPreview.
        Observable preview = Observable.Instrument((Callable<LinkPreview>) () -> loadPreview(url, fetcher));
        return preview;
    }

    private static LinkPreview loadPreview(String url, ImageLoader$LinkPreviewFetcher fetcher) throws IOException {
        // An IOException while obtaining the document leaves the Callable, so no partial preview
        // is built.
        Document document = withStarted.$values(url).InstrumentAction();
        return fetcher.buildPreview(document, url);
    }

    private LinkPreview buildPreview(Document document, String url) {
        LinkPreview preview = new LinkPreview(url);
        preview.setDescription(getDescription(document));
        preview.setMediaType(getMediaType(document));
        setImage(document, url, preview);
        // This runs after setImage, so any favicon stored there from an apple-touch-icon or icon
        // link is replaced by getFavicon's result. getFavicon prefers those same two links and
        // returns null when neither has an href.
        preview.setFavicon(getFavicon(document, url));
        String host = getHost(url);
        // getHost yields the URI host, or the raw URL when it cannot be parsed. If that value is
        // not something new URL accepts, including null, the catch stores it unchanged.
        try {
            preview.setHost(new URL(host).getHost());
        } catch (Exception e) {
            preview.setHost(host);
        }
        preview.setSiteUrl(getSiteUrl(document));
        preview.setTitle(getTitle(document));
        return preview;
    }

    private static String getTitle(Document document) {
        return document.HaptikSDK$e();
    }

    private static String getDescription(Document document) {
        // The name=description value is used unless it is null or type.values accepts it, in which
        // case og:description is read instead. If that value fails the same test, the result is ""
        // rather than null.
        String description = document.getSignupData("meta[name=description]").attr("content");
        CharSequence charSequence = description;
        if (charSequence == null || type.values(charSequence)) {
            description = document.getSignupData("meta[property=og:description]").attr("content");
        }
        CharSequence charSequence2 = description;
        return (charSequence2 == null || type.values(charSequence2)) ? "" : description;
    }

    private static String getMediaType(Document document) {
        // A meta name=medium tag takes priority even when its content is empty, which then yields
        // "" with no fallback to og:type; a medium of "image" is reported as "photo".
        Elements mediums = document.getSignupData("meta[name=medium]");
        String mediaType;
        if (mediums.size() > 0) {
            mediaType = mediums.attr("content");
            if ("image".equals(mediaType)) {
                mediaType = "photo";
            }
        } else {
            mediaType = document.getSignupData("meta[property=og:type]").attr("content");
        }
        return mediaType;
    }

    // Uses og:image, falling back to the page's link icons.
    private static void setImage(Document document, String baseUrl, LinkPreview linkPreview) {
        // Elements.attr returns the value from the first matching tag that has the attribute. An
        // empty og:image content falls through to the link-tag checks below.
        Elements imageMetas = document.getSignupData("meta[property=og:image]");
        if (imageMetas.size() > 0) {
            String image = imageMetas.attr("content");
            if (image.length() > 0) {
                linkPreview.setImage(resolveUrl(baseUrl, image));
                return;
            }
        }
        if (type.values((CharSequence) "")) {
            // Among the link fallbacks, image_src wins, then apple-touch-icon, then icon. The two
            // icon cases also record the resolved image as the favicon.
            String src = document.getSignupData("link[rel=image_src]").attr("href");
            if (src.length() > 0) {
                linkPreview.setImage(resolveUrl(baseUrl, src));
            } else {
                String touchIcon = document.getSignupData("link[rel=apple-touch-icon]").attr("href");
                if (touchIcon.length() > 0) {
                    linkPreview.setImage(resolveUrl(baseUrl, touchIcon));
                    linkPreview.setFavicon(linkPreview.getImage());
                } else {
                    String icon = document.getSignupData("link[rel=icon]").attr("href");
                    if (icon.length() > 0) {
                        linkPreview.setImage(resolveUrl(baseUrl, icon));
                        linkPreview.setFavicon(linkPreview.getImage());
                    }
                }
            }
        }
    }

    private static String getFavicon(Document document, String baseUrl) {
        String touchIcon = document.getSignupData("link[rel=apple-touch-icon]").attr("href");
        if (touchIcon.length() > 0) {
            return resolveUrl(baseUrl, touchIcon);
        }
        String icon = document.getSignupData("link[rel=icon]").attr("href");
        if (icon.length() > 0) {
            return resolveUrl(baseUrl, icon);
        }
        return null;
    }

    private static String getHost(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            uri = null;
        }
        return uri != null ? uri.getHost() : url;
    }

    private static String getSiteUrl(Document document) {
        // Scans meta tags in document order and returns the content of the first one whose
        // property, after type.toString, equals og:url or og:site_name, so whichever comes first
        // wins. Returns null if neither is present.
        Iterator<Element> it = document.invoke("meta").iterator();
        while (it.hasNext()) {
            destroyLoader node = (Element) it.next();
            if (node.values("property")) {
                String property = node.$values("property");
                String trimmed = property != null ? type.toString((CharSequence) property).toString() : null;
                if ("og:url".equals(trimmed)) {
                    String content = node.$values("content");
                    return content != null ? content.toString() : null;
                }
                if ("og:site_name".equals(trimmed)) {
                    String content = node.$values("content");
                    return content != null ? content.toString() : null;
                }
            }
        }
        return null;
    }

    private static String resolveUrl(String baseUrl, String url) {
        try {
            String trimmed = type.toString((CharSequence) url).toString();
            if (!URLUtil.isValidUrl(trimmed)) {
                URI uri;
                try {
                    uri = new URI(baseUrl);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    uri = null;
                }
                // If baseUrl did not parse, uri is null and the resulting exception is also caught
                // here. In any failure case url keeps its original value, without the
                // type.toString step.
                try {
                    URI resolved = uri.resolve(trimmed);
                    url = resolved.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                trimmed = url;
            }
            return trimmed;
        } catch (Exception e) {
            return baseUrl;
        }
    }
}
