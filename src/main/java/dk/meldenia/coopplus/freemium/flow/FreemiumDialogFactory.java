/*
 * Dagger factory for FreemiumNavigator. On each call, get() asks the ActivityTracker and
 * FeatureCallbacks providers for values and builds a new navigator from them. The static
 * newInstance builds one directly from given values, and create only wraps the two providers.
 */
package dk.meldenia.coopplus.freemium.flow;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import javax.inject.Provider;

public final class FreemiumDialogFactory implements Factory<FreemiumNavigator> {
  private final Provider<ActivityTracker> dialogProvider;

  private final Provider<FeatureCallbacks> dataProvider;

  public FreemiumDialogFactory(Provider<ActivityTracker> dialogProvider,
      Provider<FeatureCallbacks> dataProvider) {
    this.dialogProvider = dialogProvider;
    this.dataProvider = dataProvider;
  }

  public static FreemiumDialogFactory create(Provider<ActivityTracker> dialogProvider,
      Provider<FeatureCallbacks> dataProvider) {
    return new FreemiumDialogFactory(dialogProvider, dataProvider);
  }

  public static FreemiumNavigator newInstance(ActivityTracker dialog, FeatureCallbacks data) {
    return new FreemiumNavigator(dialog, data);
  }

  @Override
  public FreemiumNavigator get() {
    return newInstance(dialogProvider.get(), dataProvider.get());
  }
}
