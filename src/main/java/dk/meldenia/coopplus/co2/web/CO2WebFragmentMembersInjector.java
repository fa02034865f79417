/*
 * Gives a CO2WebFragment its Co2WebViewModel provider by writing the viewModelProvider field. The
 * provider is stored, not called, so the fragment decides when and how often view models are
 * built.
 */
package dk.meldenia.coopplus.co2.web;

public final class CO2WebFragmentMembersInjector implements dagger.MembersInjector<CO2WebFragment> {
  private final javax.inject.Provider<Co2WebViewModel> provider;

  public CO2WebFragmentMembersInjector(javax.inject.Provider<Co2WebViewModel> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(CO2WebFragment instance) {
    injectProvider(instance, provider);
  }

  /**
   * This assigns the field directly, so CO2WebFragment.viewModelProvider must stay reachable from this
   * package.
   */
  public static void injectProvider(CO2WebFragment instance,
      javax.inject.Provider<Co2WebViewModel> provider) {
    instance.viewModelProvider = provider;
  }
}
