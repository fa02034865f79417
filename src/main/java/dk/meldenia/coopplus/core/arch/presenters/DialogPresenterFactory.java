package dk.meldenia.coopplus.core.arch.presenters;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.arch.dialogs.OverlayManager;

/**
 * Each get() reads both providers and builds a new PermissionChecker. Whether its dependencies are
 * shared depends on those providers.
 */
public final class DialogPresenterFactory implements h.b.d<PermissionChecker> {
	private final k.a.a<ActivityTracker> dialogManagerProvider;
	private final k.a.a<OverlayManager> actionHandlerProvider;

	public DialogPresenterFactory(k.a.a<ActivityTracker> dialogManagerProvider, k.a.a<OverlayManager> actionHandlerProvider) {
		this.dialogManagerProvider = dialogManagerProvider;
		this.actionHandlerProvider = actionHandlerProvider;
	}

	public static DialogPresenterFactory create(k.a.a<ActivityTracker> dialogManagerProvider, k.a.a<OverlayManager> actionHandlerProvider) {
		return new DialogPresenterFactory(dialogManagerProvider, actionHandlerProvider);
	}

	public static PermissionChecker newInstance(ActivityTracker dialogManager, OverlayManager actionHandler) {
		return new PermissionChecker(dialogManager, actionHandler);
	}

	@Override
	public PermissionChecker get() {
		// Arguments keep the constructor's order: ActivityTracker first, then OverlayManager.
		return newInstance(dialogManagerProvider.get(), actionHandlerProvider.get());
	}
}
