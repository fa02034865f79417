/*
 * Creates MemberChildViewModel instances from a StringResolver and a DialogPresenter supplied by
 * providers. get reads both providers on each call and passes the results to newInstance, so each
 * call builds a new view model. create offers construction without calling the constructor
 * directly, and newInstance builds a view model without any providers.
 */
package dk.meldenia.coopplus.profile.legacy.child;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;

import javax.inject.Provider;

public final class MemberChildFactory implements Factory<MemberChildViewModel> {
  private final Provider<StringResolver> repositoryProvider;
  private final Provider<DialogPresenter> dialogsProvider;

  public MemberChildFactory(
      Provider<StringResolver> repositoryProvider,
      Provider<DialogPresenter> dialogsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dialogsProvider = dialogsProvider;
  }

  @Override
  public MemberChildViewModel get() {
    // The providers are resolved here rather than in the constructor, so their values are fetched
    // for each request.
    return newInstance(repositoryProvider.get(), dialogsProvider.get());
  }

  public static MemberChildFactory create(
      Provider<StringResolver> repositoryProvider,
      Provider<DialogPresenter> dialogsProvider) {
    return new MemberChildFactory(repositoryProvider, dialogsProvider);
  }

  public static MemberChildViewModel newInstance(StringResolver stringResources,
      DialogPresenter dialog) {
    return new MemberChildViewModel(stringResources, dialog);
  }
}
