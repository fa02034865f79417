package dk.meldenia.coopplus.co2.web;

public final class CO2WebFragmentMembersInjector implements dagger.MembersInjector<CO2WebFragment> {
  /**
   * This assigns the field directly, so CO2WebFragment.provider must stay reachable from this
   * package.
   */
  public static void injectProvider(CO2WebFragment instance,
      javax.inject.Provider<Co2WebViewModel> provider) {
    instance.provider = provider;
  }
}
