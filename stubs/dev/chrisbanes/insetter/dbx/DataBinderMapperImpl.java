// Stand-in for dev.chrisbanes.insetter.dbx.DataBinderMapperImpl of dev.chrisbanes:insetter-dbx,
// which no registry serves. The library has no layouts, so it binds nothing.
package dev.chrisbanes.insetter.dbx;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
