package dk.meldenia.coopplus.co2.web;

public final class CO2WebFragmentMembersInjector implements h.a<CO2WebFragment> {
  /**
   * This assigns the field directly, so CO2WebFragment.provider must stay reachable from this
   * package.
   */
  public static void injectProvider(CO2WebFragment instance,
      k.a.a<Co2WebViewModel> provider) {
    instance.provider = provider;
  }
}
