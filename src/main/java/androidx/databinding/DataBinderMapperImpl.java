package androidx.databinding;

/**
 * The root mapper DataBindingUtil builds, in the form the data-binding compiler generates.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // addMapper also adds each mapper's collectDependencies, so one entry suffices.
    addMapper(new com.garreza.font.DataBinderMapperImpl());
  }
}
