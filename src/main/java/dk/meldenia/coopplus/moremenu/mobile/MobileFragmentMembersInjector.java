/*
 * Dagger members injector that gives a MobileFragment the provider of its view model;
 * injectMembers delegates to the static injectViewModel, which callers can also use directly.
 */
package dk.meldenia.coopplus.moremenu.mobile;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class MobileFragmentMembersInjector implements MembersInjector<MobileFragment> {
  private javax.inject.Provider<MobileViewModel> viewModel;

  public MobileFragmentMembersInjector(javax.inject.Provider<MobileViewModel> viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void injectMembers(MobileFragment instance) {
    injectViewModel(instance, viewModel);
  }

  public MobileFragmentMembersInjector() {
  }

  public static void injectViewModel(MobileFragment instance, Provider<MobileViewModel> viewModel) {
    // Assigns the provider itself, so the fragment decides when get() builds a view model.
    instance.viewModelProvider = viewModel;
  }
  
}
