// Stand-in for the registry the data binding compiler writes into the app (androidx.databinding.DataBinderMapperImpl):
// DataBindingUtil reads it. It lists the app's mapper by class name, loaded when first needed (as
// the runtime loads feature mappers); that mapper's collectDependencies adds the others.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.braberia.ipos.food.DataBinderMapperImpl");
    }
}
