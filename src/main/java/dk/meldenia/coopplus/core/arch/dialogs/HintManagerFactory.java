/*
 * Dagger factory for HintManager: each get() pulls an ActivityTracker and then an OverlayManager
 * from the stored providers and constructs a new HintManager from them. newHintManager does the
 * same from instances passed in directly.
 */
package dk.meldenia.coopplus.core.arch.dialogs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HintManagerFactory implements Factory<HintManager> {
  private final Provider<ActivityTracker> dialogProvider;

  private final Provider<OverlayManager> helperProvider;

  public HintManagerFactory(Provider<ActivityTracker> dialogProvider,
      Provider<OverlayManager> helperProvider) {
    this.dialogProvider = dialogProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public HintManager get() {
    // No result is kept, so each call yields a new HintManager.
    return newHintManager(dialogProvider.get(), helperProvider.get());
  }

  public static HintManagerFactory create(Provider<ActivityTracker> dialogProvider,
      Provider<OverlayManager> helperProvider) {
    return new HintManagerFactory(dialogProvider, helperProvider);
  }

  public static HintManager newHintManager(ActivityTracker dialogManager,
      OverlayManager overlayManager) {
    return new HintManager(dialogManager, overlayManager);
  }
}
