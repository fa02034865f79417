/*
 * Dagger factory that turns SharedPreferences into a StorePreferences by calling
 * MemberModule.provideMemberStore, with the preferences taken from preferencesProvider on each
 * get(). The resulting store is the type ModuleInitFactory takes as input, so when the two are
 * wired together, this factory sits between ModulePreferencesFactory and ModuleInitFactory.
 */
package dk.meldenia.coopplus.core;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<StorePreferences> {
  private final MemberModule memberModule;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(MemberModule memberModule,
      Provider<SharedPreferences> preferencesProvider) {
    this.memberModule = memberModule;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StorePreferences get() {
    return providePreferencesStore(memberModule, preferencesProvider.get());
  }

  public static PreferencesStoreFactory create(MemberModule memberModule,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreFactory(memberModule, preferencesProvider);
  }

  public static StorePreferences providePreferencesStore(MemberModule memberModule,
      SharedPreferences preferences) {
    StorePreferences store = memberModule.provideMemberStore(preferences);
    // A null store from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
