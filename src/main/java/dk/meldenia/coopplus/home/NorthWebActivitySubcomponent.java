/*
 * A Dagger Android subcomponent injecting NorthWebActivity, created through its nested Builder,
 * which is an AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.home;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.home.web.NorthWebActivity;

public interface NorthWebActivitySubcomponent extends AndroidInjector<NorthWebActivity> {
    interface Builder extends AndroidInjector.Factory<NorthWebActivity> {

    }
}
