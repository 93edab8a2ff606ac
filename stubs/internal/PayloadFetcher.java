// Stand-in for the Plotline SDK's payload preloading (no registry here serves it): loads the pictures
// of a widget's layout, then reports the payload ready (also when a picture fails).
package internal;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import o.InAppViewBuilder;
import o.ViewUtils2;

public final class PayloadFetcher {
    private PayloadFetcher() {
    }

    public static void fetch(Context context, WidgetPayload payload, Runnable onReady) {
        List<String> urls = payload.layout != null ? InAppViewBuilder.collectImageUrls(payload.layout) : java.util.Collections.emptyList();
        urls.removeIf(url -> url == null || url.isEmpty());
        if (urls.isEmpty()) {
            onReady.run();
            return;
        }
        AtomicInteger left = new AtomicInteger(urls.size());
        ViewUtils2.LoadCallback done = new ViewUtils2.LoadCallback() {
            @Override
            public void onSuccess() {
                if (left.decrementAndGet() == 0) onReady.run();
            }

            @Override
            public void onFailure() {
                onSuccess();
            }
        };
        for (String url : urls) {
            ViewUtils2.loadImageWithCallback(url, context, done);
        }
    }
}
