/*
 * Declares eight shared services as properties and a companion holder that keeps one process-wide
 * instance. setComponent must run before any call to getComponent or get, because getComponent
 * unwraps the stored value with !! and throws NullPointerException while it is still null. A later
 * setComponent call replaces the earlier instance.
 */
package dk.meldenia.coopplus.core

import dk.meldenia.coopplus.core.background.BackgroundImageProvider
import dk.meldenia.coopplus.core.background.ImageLoader
import dk.meldenia.coopplus.core.money.NumberFormatter
import dk.meldenia.coopplus.core.resources.ResourceLookup
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.ForegroundTracker
import dk.meldenia.coopplus.core.services.ZoneLocaleProvider
import dk.meldenia.coopplus.core.utils.UrlDecorator

interface CoreComponent {
    val sessionManager : NumberFormatter
    val connectivityMonitor : UrlDecorator
    val coreTracker : BackgroundImageProvider
    val trackingService : ImageLoader
    val serviceFactory :ZoneLocaleProvider
    val paymentService : ForegroundTracker
    val usageCatalog : ResourceLookup
    val navigator : StringResolver

    companion object CoreComponentHolder {
        private var component: CoreComponent? = null

        fun getComponent(): CoreComponent {
            return component!!
        }

        fun setComponent(coreComponent: CoreComponent) {
            component = coreComponent
        }

        /**
         * The holder itself, for callers that read the component as CoreComponent.holder.get().
         */
        val holder: CoreComponentHolder
            get() = this

        /**
         * Same result as getComponent, so it throws in the same unset case.
         */
        fun get(): CoreComponent = getComponent()
    }
}
