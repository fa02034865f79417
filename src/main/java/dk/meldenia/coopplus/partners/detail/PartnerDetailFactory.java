/*
 * Dagger factory that builds a PartnerDetailViewModel from six providers. get() asks every
 * provider for a value at call time and passes the values to newInstance, so each call yields a
 * new view model built from what those providers currently return. create and newInstance let
 * other code build the factory or the model directly.
 */
package dk.meldenia.coopplus.partners.detail;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.partners.PartnerCallback;
import dk.meldenia.coopplus.partners.data.PartnerRepository;
import dk.meldenia.coopplus.partners.factory.PartnerNavigator;

public final class PartnerDetailFactory implements Factory<PartnerDetailViewModel> {
  /**
   * Providers are kept instead of instances, so nothing is resolved until get() runs.
   * partnerInteractor supplies the PartnerNavigator and navigator supplies the PartnerCallback.
   */
  private final javax.inject.Provider<PartnerRepository> repository;

  private final javax.inject.Provider<PartnerNavigator> partnerInteractor;

  private final javax.inject.Provider<DialogPresenter> dialogs;

  private final javax.inject.Provider<PartnerCallback> navigator;

  private final javax.inject.Provider<UserSession> userSession;

  private final javax.inject.Provider<TrackingManager> tracker;

  public PartnerDetailFactory(
      javax.inject.Provider<PartnerRepository> repository,
      javax.inject.Provider<PartnerNavigator> partnerInteractor,
      javax.inject.Provider<DialogPresenter> dialogs,
      javax.inject.Provider<PartnerCallback> navigator,
      javax.inject.Provider<UserSession> userSession,
      javax.inject.Provider<TrackingManager> tracker) {
    this.repository = repository;
    this.partnerInteractor = partnerInteractor;
    this.dialogs = dialogs;
    this.navigator = navigator;
    this.userSession = userSession;
    this.tracker = tracker;
  }

  @Override
  public PartnerDetailViewModel get() {
    // The argument order must match newInstance and the PartnerDetailViewModel constructor, which
    // take the same six types in this order.
    return newInstance(repository.get(), partnerInteractor.get(), dialogs.get(), navigator.get(), userSession.get(), tracker.get());
  }

  public static PartnerDetailFactory create(
      javax.inject.Provider<PartnerRepository> repository,
      javax.inject.Provider<PartnerNavigator> partnerInteractor,
      javax.inject.Provider<DialogPresenter> dialogs,
      javax.inject.Provider<PartnerCallback> navigator,
      javax.inject.Provider<UserSession> userSession,
      javax.inject.Provider<TrackingManager> tracker) {
    // Only wraps the providers; no provider is queried until get() is called.
    return new PartnerDetailFactory(repository, partnerInteractor, dialogs, navigator, userSession, tracker);
  }

  /**
   * Builds the model from ready instances, with no providers involved.
   */
  public static PartnerDetailViewModel newInstance(
      PartnerRepository repository, PartnerNavigator partnerInteractor, DialogPresenter dialogs,
      PartnerCallback navigator, UserSession userSession, TrackingManager tracker) {
    return new PartnerDetailViewModel(repository, partnerInteractor, dialogs, navigator, userSession, tracker);
  }
}
