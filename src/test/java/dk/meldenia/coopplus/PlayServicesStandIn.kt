package dk.meldenia.coopplus

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzt
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.zzab
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.internal.zze
import com.google.android.gms.maps.internal.zzh
import com.google.android.gms.maps.internal.zzn
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.pow
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the device's Google Play services, which the host (Robolectric) does not have: Robolectric shadows
 * of the library members the app calls, registered on [AppStart] with @Config(shadows). Play services are absent,
 * as on a phone without them, until a test's own call ([install]) puts their package on the device.
 * - GoogleApiAvailability.isGooglePlayServicesAvailable: SUCCESS once installed, else SERVICE_MISSING.
 * - The fused location client: the device's fix a test set ([setLocation]) as last location, and as updates to every
 *   callback registered for them.
 * - FirebaseInstanceId.getInstanceId: a token the stand-in makes on first use and keeps (nothing in the app deletes
 *   it); without Play services the library's own refusal (MISSING_INSTANCEID_SERVICE).
 * - ReviewManagerFactory.create: Play Core's own FakeReviewManager, which the library ships for this.
 * - SafetyNet attestation always refuses: its signed statement says the device fails the integrity checks.
 * - [MapStandIn]: Play services' map renderer, which the Maps SDK asks for.
 */
object PlayServicesStandIn {

    const val PACKAGE = "com.google.android.gms"

    /** Installs Play services on the device: their package, as the Play Store puts it there. */
    fun install(context: Context) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        })
    }

    private fun installed(context: Context) = try {
        context.packageManager.getPackageInfo(PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private var location: Location? = null
    private val locationCallbacks = ConcurrentHashMap<LocationCallback, Looper>()

    /** The push token Firebase hands this device; made on first use. */
    var token: String? = null
        private set

    /** How many review managers the app has been given. */
    var reviewManagers = 0
        private set

    /** A new device: no fix, no token, nothing registered. */
    fun reset() {
        location = null
        locationCallbacks.clear()
        token = null
        reviewManagers = 0
    }

    /** The device's fix is now at [latitude], [longitude] (10 m accurate, just taken), handed to the registered callbacks. */
    fun setLocation(latitude: Double, longitude: Double) {
        val fix = Location("fused").apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 10f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        location = fix
        locationCallbacks.forEach { (callback, looper) -> deliver(fix, callback, looper) }
    }

    /** Whether the app listens for location updates. */
    fun listening() = locationCallbacks.isNotEmpty()

    private fun deliver(fix: Location, callback: LocationCallback, looper: Looper) {
        Handler(looper).post { if (locationCallbacks.containsKey(callback)) callback.onLocationResult(LocationResult.create(listOf(fix))) }
    }

    @Implements(GoogleApiAvailability::class)
    class ShadowAvailability {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int =
            if (installed(context)) ConnectionResult.SUCCESS else ConnectionResult.SERVICE_MISSING
    }

    @Implements(FusedLocationProviderClient::class)
    class ShadowFusedLocation {
        @Implementation
        fun getLastLocation(): Task<Location> = Tasks.forResult(location)

        /** A null looper means the calling thread's, as the library takes it. */
        @Implementation
        fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
            val on = looper ?: checkNotNull(Looper.myLooper()) { "No looper on this thread" }
            locationCallbacks[callback] = on
            location?.let { deliver(it, callback, on) }
            return Tasks.forResult(null)
        }

        @Implementation
        fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
            locationCallbacks.remove(callback)
            return Tasks.forResult(null)
        }
    }

    @Implements(FirebaseInstanceId::class)
    class ShadowInstanceId {
        @Implementation
        fun getInstanceId(): Task<InstanceIdResult> {
            if (!installed(RuntimeEnvironment.getApplication())) return Tasks.forException(IOException("MISSING_INSTANCEID_SERVICE"))
            val id = token ?: UUID.randomUUID().toString().also { token = it }
            return Tasks.forResult(object : InstanceIdResult {
                override fun getId() = id.substringBefore('-')
                override fun getToken() = id
            })
        }
    }

    @Implements(ReviewManagerFactory::class)
    class ShadowReviewManagerFactory {
        companion object {
            @JvmStatic
            @Implementation
            fun create(context: Context): ReviewManager = FakeReviewManager(context).also { reviewManagers++ }
        }
    }

    @Implements(SafetyNetClient::class)
    class ShadowSafetyNet {
        /** The attestation's signed statement (SafetyNet's JWS format) echoes the nonce and fails both checks. */
        @Implementation
        fun attest(nonce: ByteArray, apiKey: String): Task<SafetyNetApi.AttestationResponse> {
            val claims = """{"nonce":"${Base64.encodeToString(nonce, Base64.NO_WRAP)}","basicIntegrity":false,"ctsProfileMatch":false}"""
            val jws = listOf("""{"alg":"RS256"}""", claims, "refused").joinToString(".") {
                Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            }
            return Tasks.forResult(object : SafetyNetApi.AttestationResponse() {
                override fun getJwsResult() = jws
            })
        }
    }

    /**
     * Stand-in for Google Play services' map renderer, which the host lacks: the Maps SDK's remote creator
     * (what Play services hands the SDK) answers with a map that keeps its camera, markers and listeners,
     * so the SDK's own GoogleMap and SupportMapFragment run over it. The user's gestures are [moveTo] and [tap].
     */
    class MapStandIn {
        private var target = LatLng(0.0, 0.0)
        private var zoom = 0f
        private var myLocation = false
        private var idle: zzn? = null
        private var infoClick: zzab? = null
        private var infoAdapter: zzh? = null
        private var view: FrameLayout? = null
        private val markers = mutableMapOf<zzt, Any?>()

        private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
                val a = args ?: emptyArray()
                when (method.name) {
                    "equals" -> proxy === a[0]
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> type.simpleName
                    else -> answer(method.name, a) ?: when (method.returnType) {
                        java.lang.Boolean.TYPE -> false
                        Integer.TYPE -> 0
                        java.lang.Float.TYPE -> 0f
                        else -> method.returnType.takeIf { it.isInterface && it.name.startsWith("com.google.android.gms.maps.internal") }?.let { fake(it) }
                    }
                }
            })

        private val map: IGoogleMapDelegate = fake(IGoogleMapDelegate::class.java) { name, a ->
            when (name) {
                "getCameraPosition" -> CameraPosition(target, zoom, 0f, 0f)
                "moveCamera", "animateCamera" -> @Suppress("UNCHECKED_CAST") (ObjectWrapper.unwrap(a[0] as IObjectWrapper) as Pair<LatLng, Float>).let { moveTo(it.first, it.second) }
                "addMarker" -> marker(a[0] as MarkerOptions)
                "clear" -> markers.clear()
                "isMyLocationEnabled" -> myLocation
                "setMyLocationEnabled" -> { myLocation = a[0] as Boolean; null }
                "getProjection" -> fake(IProjectionDelegate::class.java) { n, _ -> if (n == "getVisibleRegion") visibleRegion() else null }
                "setOnCameraIdleListener" -> { idle = a[0] as zzn?; null }
                "setOnInfoWindowClickListener" -> { infoClick = a[0] as zzab?; null }
                "setInfoWindowAdapter" -> { infoAdapter = a[0] as zzh?; null }
                else -> null
            }
        }

        private fun marker(options: MarkerOptions): zzt {
            var visible = options.isVisible
            lateinit var marker: zzt
            marker = fake(zzt::class.java) { name, a ->
                when (name) {
                    "zze" -> { markers[marker] = ObjectWrapper.unwrap(a[0] as IObjectWrapper); null }
                    "zzk" -> ObjectWrapper.wrap(markers[marker])
                    "setVisible" -> { visible = a[0] as Boolean; null }
                    "isVisible" -> visible
                    "getPosition" -> options.position
                    else -> null
                }
            }
            markers[marker] = null
            return marker
        }

        /** The visible area: half its height is 90° / 2^zoom of latitude. */
        private fun visibleRegion(): VisibleRegion {
            val half = 90.0 / 2.0.pow(zoom.toDouble())
            val sw = LatLng(target.latitude - half, target.longitude - half)
            val ne = LatLng(target.latitude + half, target.longitude + half)
            return VisibleRegion(sw, LatLng(sw.latitude, ne.longitude), LatLng(ne.latitude, sw.longitude), ne, LatLngBounds(sw, ne))
        }

        /** The camera moves (the app or the user's pan and zoom) and comes to rest. */
        fun moveTo(position: LatLng, zoomLevel: Float) {
            target = position
            zoom = zoomLevel
            idle?.onCameraIdle()
        }

        /** The visible markers' tags (the store ids). */
        fun markerTags(): List<Any?> = markers.filterKeys { it.isVisible }.values.toList()

        /** Taps the marker tagged [tag]: its info window shows over the map, or is tapped when [window]. */
        fun tap(tag: Any, window: Boolean = false) {
            val marker = markers.entries.first { it.value == tag }.key
            if (window) return infoClick!!.zze(marker)
            // The adapter's own window, else its contents in the default window.
            val info = infoAdapter?.run { ObjectWrapper.unwrap<View?>(zzh(marker)) ?: ObjectWrapper.unwrap<View?>(zzi(marker)) }
            view!!.removeAllViews()
            (info?.parent as? ViewGroup)?.removeView(info)
            info?.let { view!!.addView(it) }
        }

        private val fragment: IMapFragmentDelegate = fake(IMapFragmentDelegate::class.java) { name, a ->
            when (name) {
                "onCreateView" -> ObjectWrapper.wrap(FrameLayout((ObjectWrapper.unwrap(a[0] as IObjectWrapper) as LayoutInflater).context).also { view = it })
                "getMapAsync" -> (a[0] as zzap).zza(map)
                "isReady" -> true
                else -> null
            }
        }

        private val creator: zze = fake(zze::class.java) { name, _ ->
            when (name) {
                "zzc" -> fragment
                "zze" -> fake(ICameraUpdateFactoryDelegate::class.java) { n, a ->
                    when (n) {
                        "newLatLngZoom" -> ObjectWrapper.wrap(Pair(a[0] as LatLng, a[1] as Float))
                        "newLatLng" -> ObjectWrapper.wrap(Pair(a[0] as LatLng, zoom))
                        else -> null
                    }
                }
                "zzf" -> fake(com.google.android.gms.internal.maps.zze::class.java) { _, _ -> ObjectWrapper.wrap(Unit) }
                else -> null
            }
        }

        /** Hands the creator to the Maps SDK, as Play services' module would; null takes it away again. */
        fun install(on: Boolean = true) {
            Class.forName("com.google.android.gms.maps.internal.zzbz").getDeclaredField("zzcl").apply { isAccessible = true }.set(null, if (on) creator else null)
            MapsInitializer::class.java.getDeclaredField("zzbm").apply { isAccessible = true }.set(null, false)
        }
    }
}
