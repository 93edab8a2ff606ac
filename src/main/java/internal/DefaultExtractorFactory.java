/*
 * Supplies the default container extractors; the Uri-and-map overload ignores both arguments and
 * passes this factory to ExtractorFactoryDefaults.
 */
package internal;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorFactory implements ExtractorFactory {
    @Override // internal.ExtractorFactory
    public ContainerExtractor[] createExtractors(Uri uri, Map map) {
        return ExtractorFactoryDefaults.createExtractors(this);
    }

    @Override // internal.ExtractorFactory
    public final ContainerExtractor[] createExtractors() {
        return Extractors.createDefault();
    }
}
