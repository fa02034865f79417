package dk.meldenia.coopplus.core.di

import android.content.Context
import dagger.android.HasAndroidInjector

/**
 * Injects objects Android creates without an injector of their own (the workers) through the
 * application's dispatching injector, which maps their class to a subcomponent factory.
 */
object InjectionHelper {

    @JvmStatic
    fun inject(target: Any, context: Context) {
        (context.applicationContext as HasAndroidInjector).androidInjector().inject(target)
    }
}
