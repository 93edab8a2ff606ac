/*
 * A model loader whose data is the model itself. buildLoadData pairs a ModelKey for the model with
 * a fetcher that hands that same object straight to the callback. One shared loader instance and
 * one shared factory instance serve every Model type through unchecked casts, and handles accepts
 * any model.
 */
package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public class UnitModelLoader<Model> implements ModelLoader<Model, Model> {
    /**
     * Holds no state, so one instance is reused for every Model type.
     */
    private static final UnitModelLoader<?> INSTANCE = new UnitModelLoader<>();

    public static <T> UnitModelLoader<T> getInstance() {
        return (UnitModelLoader<T>) INSTANCE;
    }

    @Deprecated
    public UnitModelLoader() {
    }

    @Override
    public ModelLoader.LoadData<Model> buildLoadData(Model model, int width, int height, LoadOptions options) {
        // Nothing is read or decoded; the fetcher only returns the model it was given.
        return new ModelLoader.LoadData<>(new ModelKey(model), new UnitFetcher(model));
    }

    @Override
    public boolean handles(Model model) {
        return true;
    }

    public static class UnitModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
        private static final UnitModelLoaderFactory<?> INSTANCE = new UnitModelLoaderFactory<>();

        public static <T> UnitModelLoaderFactory<T> getInstance() {
            return (UnitModelLoaderFactory<T>) INSTANCE;
        }

        @Deprecated
        public UnitModelLoaderFactory() {
        }

        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
            return UnitModelLoader.getInstance();
        }
    }

    static class UnitFetcher<Model> implements DataFetcher<Model> {
        private final Model model;

        UnitFetcher(Model model2) {
            this.model = model2;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Model> callback) {
            // Delivers on the calling thread at once, which leaves cleanup and cancel with nothing
            // to release or stop.
            callback.onDataReady(this.model);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<Model> getDataClass() {
            // Taken from the model's runtime class, so a null model would throw here.
            return (Class<Model>) this.model.getClass();
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
