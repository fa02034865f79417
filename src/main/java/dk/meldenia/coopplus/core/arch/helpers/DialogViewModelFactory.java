/*
 * Builds a DrawableResources for injection from a provider of ActivityTracker. The provider is
 * kept from construction and asked for a tracker on every get, so each call returns a new
 * DrawableResources and nothing is cached. newInstance builds one from a tracker already at hand.
 */
package dk.meldenia.coopplus.core.arch.helpers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;

public final class DialogViewModelFactory implements dagger.internal.Factory<DrawableResources> {
	private final javax.inject.Provider<ActivityTracker> dialogManagerProvider;

	public DialogViewModelFactory(javax.inject.Provider<ActivityTracker> dialogManagerProvider) {
		this.dialogManagerProvider = dialogManagerProvider;
	}

	public static DialogViewModelFactory create(javax.inject.Provider<ActivityTracker> dialogManagerProvider) {
		return new DialogViewModelFactory(dialogManagerProvider);
	}

	public static DrawableResources newInstance(ActivityTracker dialogManager) {
		return new DrawableResources(dialogManager);
	}

	@Override
	public DrawableResources get() {
		return newInstance(dialogManagerProvider.get());
	}
}
