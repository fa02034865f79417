/*
 * Dagger members injector that gives a MagazineFragment the provider of its view model;
 * injectMembers delegates to the static injectViewModel, which callers can also use directly.
 */
package dk.meldenia.coopplus.moremenu.magazine;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class MagazineFragmentMembersInjector implements MembersInjector<MagazineFragment> {
  private javax.inject.Provider<MagazineViewModel> viewModel;

  public MagazineFragmentMembersInjector(javax.inject.Provider<MagazineViewModel> viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void injectMembers(MagazineFragment instance) {
    injectViewModel(instance, viewModel);
  }

  public MagazineFragmentMembersInjector() {
  }

  public static void injectViewModel(MagazineFragment instance, Provider<MagazineViewModel> viewModel) {
    // Assigns the provider itself, not a view model, so the fragment decides when get() builds
    // one.
    instance.viewModelProvider = viewModel;
  }
  
}
