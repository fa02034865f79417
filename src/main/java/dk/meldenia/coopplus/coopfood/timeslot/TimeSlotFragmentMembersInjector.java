/*
 * Dagger members injector that gives TimeSlotFragment its single Provider<TimeSlotViewModel>. The
 * view model is created only when the fragment calls get().
 */
package dk.meldenia.coopplus.coopfood.timeslot;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimeSlotFragmentMembersInjector implements MembersInjector<TimeSlotFragment> {
  private final Provider<TimeSlotViewModel> viewModelProvider;

  public TimeSlotFragmentMembersInjector(Provider<TimeSlotViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(TimeSlotFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectPresenter(TimeSlotFragment instance,
      Provider<TimeSlotViewModel> viewModelProvider) {
    // Despite the method name, this writes viewModelProvider, not a presenter field.
    instance.viewModelProvider = viewModelProvider;
  }
}
