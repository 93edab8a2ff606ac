package o;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

public class ResourceUriLoader<Data> implements ModelLoader {
    private final Resources resources;
    private final ModelLoader<Uri, Data> uriLoader;

    @Override
    public boolean handles(Object obj) {
        return isEnabled();
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object obj, int width, int height, LoadOptions options) {
        return buildLoadDataForResource((Integer) obj, width, height, options);
    }

    public ResourceUriLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    /**
     * Returns null when the id cannot be resolved; otherwise it returns whatever the delegate
     * builds for the URI, with width, height and options passed through unchanged.
     */
    public ModelLoader.LoadData<Data> buildLoadDataForResource(Integer model, int width, int height, LoadOptions options) {
        Uri uri = resourceUri(model);
        if (uri == null) {
            return null;
        }
        return this.uriLoader.buildLoadData(uri, width, height, options);
    }

    private Uri resourceUri(Integer resourceId) {
        try {
            return Uri.parse(new StringBuilder("android.resource://").append(this.resources.getResourcePackageName(resourceId)).append('/').append(this.resources.getResourceTypeName(resourceId)).append('/').append(this.resources.getResourceEntryName(resourceId)).toString());
        } catch (Resources.NotFoundException e) {
            Log.isLoggable("ResourceLoader", 5);
            // An unknown id yields null instead of an exception, which makes
            // buildLoadDataForResource return null.
            return null;
        }
    }

    /**
     * Always true here; since handles depends on it and the method can be overridden, a subclass
     * can switch this loader off.
     */
    public boolean isEnabled() {
        return true;
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
        private final Resources resources;

        public AssetFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Wraps the loader obtained from multiFactory for Uri models and AssetFileDescriptor
            // data.
            return new ResourceUriLoader<>(this.resources, multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class FileDescriptorFactory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        private final Resources resources;

        public FileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Wraps the loader obtained from multiFactory for Uri models and ParcelFileDescriptor
            // data.
            return new ResourceUriLoader<>(this.resources, multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static class StreamFactory implements ModelLoaderFactory<Integer, InputStream> {
        private final Resources resources;

        public StreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Wraps the loader obtained from multiFactory for Uri models and InputStream data.
            return new ResourceUriLoader<>(this.resources, multiFactory.build(Uri.class, InputStream.class));
        }
    }

    public static class UriFactory implements ModelLoaderFactory<Integer, Uri> {
        private final Resources resources;

        public UriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multiFactory) {
            // Ignores multiFactory; the unit loader hands back the built URI itself as the loaded
            // data.
            return new ResourceUriLoader<>(this.resources, UnitModelLoader.getInstance());
        }
    }
}
