package o;

import android.content.ContentResolver;
import android.net.Uri;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens the data behind a content uri through a content resolver.
 */
public abstract class ContentUriFetcher {
    private final ContentResolver contentResolver;
    private final Uri uri;

    public ContentUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    /** Opens the content at the uri given at construction. */
    public Object loadData() throws FileNotFoundException {
        return open(this.uri, this.contentResolver);
    }

    protected abstract Object open(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    protected abstract void close(Object data) throws IOException;

    public abstract Class<?> getDataClass();
}
