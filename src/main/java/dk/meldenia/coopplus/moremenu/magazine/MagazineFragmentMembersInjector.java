package dk.meldenia.coopplus.moremenu.magazine;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class MagazineFragmentMembersInjector implements MembersInjector<MagazineFragment> {
  public MagazineFragmentMembersInjector() {
  }

  /**
   * Stores the Provider itself on the fragment. No view model is created here.
   */
  public static void injectViewModel(MagazineFragment instance, Provider<MagazineViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
  
}
