/*
 * Hands out one shared factory whose get() and newInstance build a new SearchDestinations on every
 * call.
 */
package dk.meldenia.coopplus.coopfood.navigation;

public final class InstanceProvider implements dagger.internal.Factory<SearchDestinations> {

	/**
	 * The single instance is created when Holder is first loaded, which happens on the first call
	 * to getInstance.
	 */
	private static final class Holder {
		private static final InstanceProvider instance = new InstanceProvider();
	}

	public static InstanceProvider getInstance() {
		return InstanceProvider.Holder.instance;
	}

	public static SearchDestinations newInstance() {
		return (new SearchDestinations());
	}

	@Override
	public SearchDestinations get() {
		return newInstance();
	}

}
