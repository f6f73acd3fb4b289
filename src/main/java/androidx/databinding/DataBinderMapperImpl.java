package androidx.databinding;

/**
 * The app's merged mapper, as the binding compiler generates it: the app's layouts and their dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.norlero.letterheadmaker.DataBinderMapperImpl());
    }
}
