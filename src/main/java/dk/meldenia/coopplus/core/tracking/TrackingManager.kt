/*
 * Fans each page view and event out to every registered TrackingService, after adding common
 * device and app parameters and those of the current extra-param providers. It also keeps a path
 * of visited pages whose ids become the page_name parameter. The constructor registers each
 * service's activity lifecycle callbacks with the application.
 */
package dk.meldenia.coopplus.core.tracking

import android.app.Application
import android.os.Build
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.services.AppInfo
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class TrackingManager(
    private val trackingServices: Set<TrackingService>,
    private val authenticationManager: AuthenticationManager,
    application: Application
) {
    /**
     * Empty until the first authentication emission sets it from TrackingComponent, so
     * TrackingComponent.component must be set by then or the getter throws.
     */
    private var extraProviders: Set<ExtraParamsProvider> = emptySet()
    /**
     * Ordered path from the first page to the current one; updatePageHistory cuts it back when a
     * page repeats, so a page appears in it only once.
     */
    private val pageHistory = LinkedList<TrackingPage>()

    init {
        // refresh the extra params providers shortly after each authentication change
        authenticationManager.observeAuthenticated().delay(100L, TimeUnit.MILLISECONDS).subscribe {
            extraProviders = TrackingComponent.component.extraProviders
        }

        trackingServices.forEach { service ->
            service.createLifecycleCallbacks(application)?.let {
                application.registerActivityLifecycleCallbacks(
                    it
                )
            }
        }
    }

    fun trackEvent(event: TrackingEvent) {
        trackEventWithParams(event, emptyMap())
    }

    fun trackEventWithParams(event: TrackingEvent, params: Map<String, String>?) {
        val eventParams = withDefaultParams(params)
        timber.log.Timber.d("Tracking event %s: %s", event, eventParams)
        trackingServices.forEach {
            it.trackEvent(event, eventParams)
        }
    }

    fun trackPage(page: TrackingPage) {
        trackPageWithParams(page, null)
    }

    fun trackPageWithParams(page: TrackingPage, params: Map<String, String>?) {
        updatePageHistory(page)
        // Caller params are put back last, so for pages they win over the defaults and providers,
        // while for events the defaults win. Example: params with coop.appName set to X send X for
        // a page but CoopApp for an event.
        val pageParams = withDefaultParams(params).also {
            it["page_name"] = pageHistory.joinToString("/", transform = TrackingPage::id)
            page.type?.let { pageType -> it["page_type"] = pageType }
            page.category?.let { category -> it["page_category"] = category }
            page.subCategory?.let { subCategory -> it["page_category_sub1"] = subCategory }

            // add specific params after the general ones to make sure that they override them
            if (params != null) {
                it.putAll(params)
            }
        }

        timber.log.Timber.d(
            "Tracking page view for %s - %s: %s",
            page,
            pageHistory,
            pageParams
        )

        trackingServices.forEach {
            it.trackPage(page, pageParams)
        }
    }

    /**
     * Example: history home/tabA/detail, then tabB with siblings [tabA, tabB]. tabB is not in the
     * history, tabA is found at index 1, the list is cut to home and tabB is added, giving
     * page_name home/tabB.
     */
    private fun updatePageHistory(page: TrackingPage) {
        page.replacementPath?.let {
            pageHistory.clear()
            pageHistory.addAll(it)
            pageHistory.add(page)
            return
        }

        // indexOf uses data class equality, which compares every field, including the
        // viewPagerSiblings function reference.
        val prevHistoryIndex = pageHistory.indexOf(page)
        if (prevHistoryIndex >= 0) {
            pageHistory.subList(prevHistoryIndex + 1, pageHistory.size).clear()
        } else {
            val pagerSiblingsToCheck = page.viewPagerSiblings?.invoke()
            // Siblings are checked in list order, and the first one found in the history sets
            // where the history is cut.
            val indexStart =
                pagerSiblingsToCheck?.asSequence()?.map(pageHistory::indexOf)?.firstOrNull {
                    it >= 0
                } ?: -1
            if (indexStart >= 0) {
                pageHistory.subList(indexStart, pageHistory.size).clear()
            }
            pageHistory.add(page)
        }
    }

    /**
     * The defaults overwrite any caller param with the same key, and providers, applied in set
     * order, overwrite both.
     */
    private fun withDefaultParams(params: Map<String, String>?): MutableMap<String, String> =
        (params?.toMutableMap() ?: mutableMapOf()).also {
            it.putAll(
                mapOf(
                    "coop.platform" to "Android",
                    "coop.OSVersion" to Build.VERSION.RELEASE,
                    "coop.appName" to "CoopApp",
                    "coop.appVersion" to "Coop " + AppInfo.instance.getAppVersion(),
                    "coop.appModel" to Build.DEVICE
                )
            )

            extraProviders.forEach { provider ->
                it.putAll(provider.extraParams)
            }
        }
}
