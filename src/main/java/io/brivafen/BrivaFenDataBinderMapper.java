package io.brivafen;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of a module without binding layouts: it binds nothing and depends on no other mapper.
 */
public class BrivaFenDataBinderMapper extends DataBinderMapper {
}
