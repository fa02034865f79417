/*
 * Dagger Android injector for LocalEventFragment, whose nested Builder creates an injector for
 * each fragment instance.
 */
package dk.meldenia.coopplus.localstore;

import dk.meldenia.coopplus.localstore.events.LocalEventFragment;

public interface LocalEventFragmentSubcomponent extends dagger.android.AndroidInjector<LocalEventFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<LocalEventFragment> {}
}
