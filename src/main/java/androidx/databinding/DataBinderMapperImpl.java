package androidx.databinding;

/**
 * The merged mapper DataBindingUtil creates on first use; it holds the app's layout mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prinono.black_shalit_video.LayoutDataBinderMapper());
    }
}
