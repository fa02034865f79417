package dk.meldenia.coopplus.core;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of a module without binding layouts: it binds nothing and depends on no other mapper.
 */
public class CreditApplication extends DataBinderMapper {
}
