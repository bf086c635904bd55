package androidx.databinding;

/**
 * The mapper DataBindingUtil loads; it adds the app's mapper, whose dependencies come with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * Package-private, so only code in androidx.databinding can construct it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.app.sefamerve.DataBinderMapperImpl());
    }
}
