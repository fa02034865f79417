/*
 * Dagger factory for DialogPresenter. Each get() asks the ActivityTracker provider and then the
 * OverlayManager provider for a value and passes both to the constructor, so whether instances are
 * shared depends on those providers. newDialogPresenter builds one directly from given instances.
 */
package dk.meldenia.coopplus.core.arch.dialogs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DialogPresenterFactory implements Factory<DialogPresenter> {
  private final Provider<ActivityTracker> dialogProvider;

  private final Provider<OverlayManager> helperProvider;

  public DialogPresenterFactory(Provider<ActivityTracker> dialogProvider,
      Provider<OverlayManager> helperProvider) {
    this.dialogProvider = dialogProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public DialogPresenter get() {
    // Both providers are queried on every call; the field named dialogProvider supplies the
    // ActivityTracker.
    return newDialogPresenter(dialogProvider.get(), helperProvider.get());
  }

  public static DialogPresenterFactory create(Provider<ActivityTracker> dialogProvider,
      Provider<OverlayManager> helperProvider) {
    return new DialogPresenterFactory(dialogProvider, helperProvider);
  }

  public static DialogPresenter newDialogPresenter(ActivityTracker dialogManager,
      OverlayManager overlayManager) {
    return new DialogPresenter(dialogManager, overlayManager);
  }
}
