/*
 * Produces a new SignUpWebViewModel, which needs no dependencies, on each get(). create() returns
 * one shared factory held in a holder class that is loaded on first use.
 */
package dk.meldenia.coopplus.auth.signup;

public final class SignUpActivityModel_Factory implements dagger.internal.Factory<SignUpWebViewModel> {
	@Override
	public SignUpWebViewModel get() {
		return newInstance();
	}

	public static SignUpActivityModel_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static SignUpWebViewModel newInstance() {
		return new SignUpWebViewModel();
	}

	private static final class InstanceHolder {
		private static final SignUpActivityModel_Factory INSTANCE = new SignUpActivityModel_Factory();
	}
}
