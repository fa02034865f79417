/*
 * Dagger factory that builds a BonusProgressInfoViewModel from a BonusNavigator supplied by the
 * held provider.
 */
package dk.meldenia.coopplus.bonus.help;

import dk.meldenia.coopplus.bonus.factories.BonusNavigator;

public final class ProgressInfoFactory implements dagger.internal.Factory<BonusProgressInfoViewModel> {
  private final javax.inject.Provider<BonusNavigator> provider;

  public ProgressInfoFactory(javax.inject.Provider<BonusNavigator> provider) {
    this.provider = provider;
  }

  @Override
  public BonusProgressInfoViewModel get() {
    // The navigator is fetched on every call, so each get() constructs a new view model.
    return newInstance(provider.get());
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static ProgressInfoFactory create(javax.inject.Provider<BonusNavigator> provider) {
    return new ProgressInfoFactory(provider);
  }

  /** Proxies {@link BonusProgressInfoViewModel#<init>}. */
  public static BonusProgressInfoViewModel newInstance(BonusNavigator navigator) {
    return new BonusProgressInfoViewModel(navigator);
  }
}
