/*
 * Dagger Android subcomponent that injects a CO2WebFragment, with Builder acting as its injector
 * factory.
 */
package dk.meldenia.coopplus.co2;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.co2.web.CO2WebFragment;

public interface Co2WebFragmentSubcomponent extends AndroidInjector<CO2WebFragment> {

    public interface Builder extends AndroidInjector.Factory<CO2WebFragment> {}
}
