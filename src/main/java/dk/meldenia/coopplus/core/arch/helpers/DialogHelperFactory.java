package dk.meldenia.coopplus.core.arch.helpers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;

/**
 * Each get() reads the provider and builds a new ColorResources around the returned
 * ActivityTracker.
 */
public final class DialogHelperFactory implements h.b.d<ColorResources> {
	private final k.a.a<ActivityTracker> dialogManagerProvider;

	public DialogHelperFactory(k.a.a<ActivityTracker> dialogManagerProvider) {
		this.dialogManagerProvider = dialogManagerProvider;
	}

	public static DialogHelperFactory create(k.a.a<ActivityTracker> dialogManagerProvider) {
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
