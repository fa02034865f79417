/*
 * Builds an InAppReviewService from an ActivityTracker and a GooglePlayServicesChecker. It
 * resolves both from their providers on each get() and passes them to the constructor in that
 * order.
 */
package dk.meldenia.coopplus.core.services;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import javax.inject.Provider;

public final class DialogServiceFactory implements Factory<InAppReviewService> {
  /**
   * Resolved first in get(), so it is obtained before the play-services checker.
   */
  private final Provider<ActivityTracker> dialogManagerProvider;

  private final Provider<GooglePlayServicesChecker> playServicesProvider;

  public DialogServiceFactory(Provider<ActivityTracker> dialogManagerProvider,
      Provider<GooglePlayServicesChecker> playServicesProvider) {
    this.dialogManagerProvider = dialogManagerProvider;
    this.playServicesProvider = playServicesProvider;
  }

  @Override
  public InAppReviewService get() {
    return provideDialogService(dialogManagerProvider.get(), playServicesProvider.get());
  }

  public static DialogServiceFactory create(
      Provider<ActivityTracker> dialogManagerProvider,
      Provider<GooglePlayServicesChecker> playServicesProvider) {
    return new DialogServiceFactory(dialogManagerProvider, playServicesProvider);
  }

  public static InAppReviewService provideDialogService(ActivityTracker dialogManager,
      GooglePlayServicesChecker playServicesChecker) {
    // A fresh service per call; any sharing of one instance must come from scoping outside this
    // factory.
    return new InAppReviewService(dialogManager, playServicesChecker);
  }
}
