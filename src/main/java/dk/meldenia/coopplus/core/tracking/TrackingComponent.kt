/*
 * Static holder for the component that supplies the extra-param providers; reading component
 * before it is set throws a NullPointerException.
 */
package dk.meldenia.coopplus.core.tracking

interface TrackingComponent {

    val extraProviders: Set<ExtraParamsProvider>

    companion object ComponentHolder {
        private var trackingComponent: TrackingComponent? = null

        var component: TrackingComponent
            get() = trackingComponent!!
            set(coreTrackingComponent) {
                trackingComponent = coreTrackingComponent
            }
    }
}
