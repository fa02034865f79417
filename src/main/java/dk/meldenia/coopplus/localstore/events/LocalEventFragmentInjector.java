package dk.meldenia.coopplus.localstore.events;

public final class LocalEventFragmentInjector implements h.a<LocalEventFragment> {
  /**
   * Overwrites any value already stored on the instance, and does not check for null.
   */
  public static void injectViewModel(LocalEventFragment instance,
      k.a.a<LocalEventViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
