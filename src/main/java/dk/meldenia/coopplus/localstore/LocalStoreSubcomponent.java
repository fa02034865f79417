/*
 * Dagger Android injector for LocalStoreWebFragment, whose nested Builder creates an injector for
 * each fragment instance.
 */
package dk.meldenia.coopplus.localstore;

import dk.meldenia.coopplus.localstore.injection.LocalStoreWebFragment;

public interface LocalStoreSubcomponent extends dagger.android.AndroidInjector<LocalStoreWebFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<LocalStoreWebFragment> {}
}
