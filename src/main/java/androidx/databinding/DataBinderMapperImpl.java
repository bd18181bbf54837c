package androidx.databinding;

/**
 * The data-binding mapper that DataBindingUtil loads by this name (Android's build generates it):
 * it hands on to the app's mapper, com.fenlaza.pmobile3.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenlaza.pmobile3.DataBinderMapperImpl());
    }
}
