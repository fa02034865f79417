/*
 * Supplies ScreenViewModel instances for injection from one shared factory, held in a lazily
 * loaded holder class. Each get builds a new instance rather than reusing one.
 */
package dk.meldenia.coopplus.core.arch.controllers;

public final class ControllerFactory implements dagger.internal.Factory<ScreenViewModel> {
	public static ControllerFactory create() {
		return ControllerFactory.Holder.INSTANCE;
	}

	public static ScreenViewModel newController() {
		return new ScreenViewModel();
	}

	@Override
	public ScreenViewModel get() {
		return newController();
	}

	private static final class Holder {
		private static final ControllerFactory INSTANCE = new ControllerFactory();
	}
}
