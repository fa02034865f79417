/*
 * Member injection for TimeSlotFragment via Dagger Android; the nested factory creates the
 * injector from the fragment.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotFragment;

public interface TimeSlotFragmentSubcomponent extends AndroidInjector<TimeSlotFragment> {
  interface TimeSlotFragmentSubcomponentBuilder extends AndroidInjector.Factory<TimeSlotFragment> {
  }
}
