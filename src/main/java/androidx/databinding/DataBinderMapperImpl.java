package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates (the data binding build writes it for an app): it merges
 * the app module's mapper, com.app.dream11.DataBinderMapperImpl, which brings in the mappers of
 * the libraries it depends on. The app's mapper is added by its package, so MergedDataBinderMapper
 * loads it by name when a layout is first looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.app.dream11");
    }
}
