/*
 * Dagger factory whose Destroyable is the StorePreferences instance it receives. It passes that
 * store to MemberModule.provideMemberStorage, checks that the store is not null and returns it
 * cast to Destroyable. The store comes from dataProvider on every get().
 */
package dk.meldenia.coopplus.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.di.Destroyable;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import javax.inject.Provider;

public final class ModuleInitFactory implements Factory<Destroyable> {
  private final MemberModule memberModule;

  private final Provider<StorePreferences> dataProvider;

  public ModuleInitFactory(MemberModule memberModule, Provider<StorePreferences> dataProvider) {
    this.memberModule = memberModule;
    this.dataProvider = dataProvider;
  }

  @Override
  public Destroyable get() {
    return provideSessionManager(memberModule, dataProvider.get());
  }

  public static ModuleInitFactory create(MemberModule memberModule,
      Provider<StorePreferences> dataProvider) {
    return new ModuleInitFactory(memberModule, dataProvider);
  }

  /**
   * The store's runtime class must implement Destroyable, or the cast below throws
   * ClassCastException.
   */
  public static Destroyable provideSessionManager(MemberModule memberModule, StorePreferences data) {
    memberModule.provideMemberStorage(data);
    Preconditions.checkNotNullFromProvides(data);
    // the given store itself is handed out as the Destroyable
    return (Destroyable) data;
  }
}
