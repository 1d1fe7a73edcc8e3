// Stand-in for the data binding runtime's base-adapters mapper (androidx.databinding:adapters, not served):
// it holds no layouts; the app's mapper names it as a dependency.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
