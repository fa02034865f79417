package dk.meldenia.coopplus.profile.legacy.child;

import dagger.MembersInjector;

import dk.meldenia.coopplus.profile.legacy.ChildScreenNavigator;

import javax.inject.Provider;

public final class MemberChildFragmentMembersInjector implements MembersInjector<MemberChildFragment> {
	/**
	 * Writes straight into the fragment's fields, so navigator and viewModelProvider must stay
	 * visible to this package.
	 */
	public static void injectViewModel(MemberChildFragment instance, ChildScreenNavigator navigator) {
		instance.navigator = navigator;
	}

	public static void injectPresenterProvider(MemberChildFragment instance, Provider<MemberChildViewModel> viewModelProvider) {
		instance.viewModelProvider = viewModelProvider;
	}
}
