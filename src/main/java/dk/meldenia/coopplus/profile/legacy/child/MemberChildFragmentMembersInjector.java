/*
 * Fills a MemberChildFragment's fields with two things: a ChildScreenNavigator instance taken from
 * its provider, and the view-model provider itself. injectMembers calls the two static setters.
 * Those setters assign the fragment's fields directly and can also be used without an injector
 * instance.
 */
package dk.meldenia.coopplus.profile.legacy.child;

import dagger.MembersInjector;

import dk.meldenia.coopplus.profile.legacy.ChildScreenNavigator;

import javax.inject.Provider;

public final class MemberChildFragmentMembersInjector implements MembersInjector<MemberChildFragment> {
	private final javax.inject.Provider<ChildScreenNavigator> navigatorProvider;
	private final javax.inject.Provider<MemberChildViewModel> viewModelProvider;

	public MemberChildFragmentMembersInjector(javax.inject.Provider<ChildScreenNavigator> navigatorProvider, javax.inject.Provider<MemberChildViewModel> viewModelProvider) {
		this.navigatorProvider = navigatorProvider;
		this.viewModelProvider = viewModelProvider;
	}

	@Override
	public void injectMembers(MemberChildFragment instance) {
		// injectViewModel stores the navigator in instance.navigator.
		injectViewModel(instance, navigatorProvider.get());
		// The provider itself is stored rather than a view model, so the fragment decides when and
		// how often a MemberChildViewModel is created.
		injectPresenterProvider(instance, viewModelProvider);
	}

	public static void injectViewModel(MemberChildFragment instance, ChildScreenNavigator navigator) {
		instance.navigator = navigator;
	}

	public static void injectPresenterProvider(MemberChildFragment instance, Provider<MemberChildViewModel> viewModelProvider) {
		instance.viewModelProvider = viewModelProvider;
	}
}
