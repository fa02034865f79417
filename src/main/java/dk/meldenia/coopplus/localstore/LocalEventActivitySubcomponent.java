package dk.meldenia.coopplus.localstore;

import dk.meldenia.coopplus.localstore.events.LocalEventActivity;

/**
 * Injects the local event activity (AndroidInjection.inject in its onCreate), as LocalEventFragmentSubcomponent
 * does the fragment.
 */
public interface LocalEventActivitySubcomponent extends dagger.android.AndroidInjector<LocalEventActivity> {
  interface Builder extends dagger.android.AndroidInjector.Factory<LocalEventActivity> {}
}
