package dk.meldenia.coopplus.home.web;

public final class NorthWebActivityInjector implements h.a<NorthWebActivity> {
  /**
   * Overwrites any value already stored on the instance, and does not check for null.
   */
  public static void injectViewModel(NorthWebActivity instance,
      k.a.a<WebViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
