/*
 * Registers the app's LayoutBinderMapper in the merged mapper so binding lookups by layout can
 * reach it.
 */
package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: the mapper that DataBindingUtil loads,
 * handing on to the app's own mapper, unnamed.LayoutBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new unnamed.LayoutBinderMapper());
    }
}
