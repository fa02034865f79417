/*
 * Dagger Android injector for GuestActivity, plus the nested factory that creates one.
 */
package dk.meldenia.coopplus.core.di;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.guest.GuestActivity;

public interface GuestActivityInjector extends AndroidInjector<GuestActivity> {

    interface GuestActivityBuilder extends AndroidInjector.Factory<GuestActivity> {}
}
