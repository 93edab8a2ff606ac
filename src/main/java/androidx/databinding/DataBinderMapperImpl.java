package androidx.databinding;

/**
 * The mapper that DataBindingUtil starts from. The data binding compiler writes it for an app, adding
 * the mapper of each module; here it is written by hand.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garmeza.feature.downloader.DataBinderMapperImpl());
    }
}
