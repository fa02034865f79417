package io.brivafen.mvvm;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of a module without binding layouts: it binds nothing and depends on no other mapper.
 */
public class MvvmDataBinderMapper extends DataBinderMapper {
}
