/*
 * Merged mapper that data binding looks up first and that forwards every layout lookup to the
 * mappers added to it.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil starts from. The data binding compiler writes it for an app, adding
 * the app's mapper, which collects the mappers of the modules it depends on; here it is written by
 * hand.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adds the app module's mapper, so that module's layouts resolve through this merged
        // mapper.
        addMapper(new com.app.dream11.DataBinderMapperImpl());
    }
}
