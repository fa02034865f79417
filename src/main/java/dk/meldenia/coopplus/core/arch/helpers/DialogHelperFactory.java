/*
 * Builds a ColorResources for injection from a provider of ActivityTracker. The provider is stored
 * at construction and queried on every get, so each call creates a new ColorResources with
 * whatever tracker the provider returns at that moment. newInstance builds one directly without a
 * provider.
 */
package dk.meldenia.coopplus.core.arch.helpers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;

public final class DialogHelperFactory implements dagger.internal.Factory<ColorResources> {
	private final javax.inject.Provider<ActivityTracker> dialogManagerProvider;

	public DialogHelperFactory(javax.inject.Provider<ActivityTracker> dialogManagerProvider) {
		this.dialogManagerProvider = dialogManagerProvider;
	}

	public static DialogHelperFactory create(javax.inject.Provider<ActivityTracker> dialogManagerProvider) {
		return new DialogHelperFactory(dialogManagerProvider);
	}

	public static ColorResources newInstance(ActivityTracker dialogManager) {
		return new ColorResources(dialogManager);
	}

	@Override
	public ColorResources get() {
		return newInstance(dialogManagerProvider.get());
	}
}
