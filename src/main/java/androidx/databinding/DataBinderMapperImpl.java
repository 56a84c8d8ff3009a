/*
 * Sends every data binding layout lookup to the app's own mapper, which the constructor adds once,
 * so bindings resolve through it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; it hands every layout lookup to the app's mapper, which
 * in turn lists the library adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belriro.attendancemanager.DataBinderMapperImpl());
  }
}
