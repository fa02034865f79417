/*
 * Builds a PermissionChecker for injection from providers of ActivityTracker and OverlayManager.
 * Neither provider is resolved at construction. On every call, get asks each provider for a value,
 * the tracker first, and passes both to a new PermissionChecker, so nothing is cached here.
 * newInstance builds one from values already at hand.
 */
package dk.meldenia.coopplus.core.arch.presenters;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.arch.dialogs.OverlayManager;

public final class DialogPresenterFactory implements dagger.internal.Factory<PermissionChecker> {
	private final javax.inject.Provider<ActivityTracker> dialogManagerProvider;
	private final javax.inject.Provider<OverlayManager> actionHandlerProvider;

	public DialogPresenterFactory(javax.inject.Provider<ActivityTracker> dialogManagerProvider, javax.inject.Provider<OverlayManager> actionHandlerProvider) {
		this.dialogManagerProvider = dialogManagerProvider;
		this.actionHandlerProvider = actionHandlerProvider;
	}

	public static DialogPresenterFactory create(javax.inject.Provider<ActivityTracker> dialogManagerProvider, javax.inject.Provider<OverlayManager> actionHandlerProvider) {
		return new DialogPresenterFactory(dialogManagerProvider, actionHandlerProvider);
	}

	public static PermissionChecker newInstance(ActivityTracker dialogManager, OverlayManager actionHandler) {
		return new PermissionChecker(dialogManager, actionHandler);
	}

	@Override
	public PermissionChecker get() {
		return newInstance(dialogManagerProvider.get(), actionHandlerProvider.get());
	}
}
