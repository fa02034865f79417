/*
 * Injects an ImageZoomFragment with one ImageZoomViewModel provider, which the static
 * injectPresenter stores in its viewModelProvider field when injectMembers calls it.
 */
package dk.meldenia.coopplus.coopfood.products.image;

public final class ImageZoomFragmentMembersInjector implements dagger.MembersInjector<ImageZoomFragment> {
  private final javax.inject.Provider<ImageZoomViewModel> presenterProvider;

  public ImageZoomFragmentMembersInjector(javax.inject.Provider<ImageZoomViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ImageZoomFragment instance) {
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(ImageZoomFragment instance,
      javax.inject.Provider<ImageZoomViewModel> presenter) {
    // The provider itself is stored, so no view model exists until the fragment calls get.
    instance.viewModelProvider = presenter;
  }
}
