// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl of
// androidx.databinding:databinding-adapters, which no registry serves. The library has no
// layouts, so it binds nothing.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
