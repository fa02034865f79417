package dk.meldenia.coopplus.core.ui;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of a module without binding layouts: it binds nothing and depends on no other mapper.
 */
public class CoreUiDataBinderMapper extends DataBinderMapper {
}
