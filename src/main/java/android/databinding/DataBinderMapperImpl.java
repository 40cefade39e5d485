package android.databinding;

/**
 * The mapper that DataBindingUtil creates; it merges the app's mapper and, through its
 * dependencies, the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.oblabex.enbek.DataBinderMapperImpl());
  }
}
