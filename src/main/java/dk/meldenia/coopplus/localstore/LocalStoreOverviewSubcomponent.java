/*
 * Dagger Android injector for LocalStoreOverviewFragment, whose nested Builder creates an injector
 * for each fragment instance.
 */
package dk.meldenia.coopplus.localstore;

import dk.meldenia.coopplus.localstore.overview.LocalStoreOverviewFragment;

public interface LocalStoreOverviewSubcomponent
    extends dagger.android.AndroidInjector<LocalStoreOverviewFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<LocalStoreOverviewFragment> {}
}
