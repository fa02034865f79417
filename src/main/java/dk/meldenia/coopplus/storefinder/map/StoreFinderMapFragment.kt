/*
 * Shows stores as markers on a Google map and forwards map events to StoreMapViewModel, which
 * calls back through the StoreMapView methods. Once the map is ready, the fragment loads chains,
 * whose pin images fill markerIcons asynchronously, and checks location permission. If permission
 * is granted, the camera centers on the user's last known location. If it is denied, the camera
 * moves to a fixed fallback and an info dialog is shown. Every camera stop reports the center and
 * visible radius to the view model. Marker changes come back through showStoreMarkers,
 * showAvailableChains and showZoomInPrompt. Each marker carries its store id in its tag, which is
 * how clicks, info windows and chain filtering find the store.
 */
package dk.meldenia.coopplus.storefinder.map

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavArgsLazy
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker
import dk.meldenia.coopplus.core.arch.presenters.checkLocationPermission
import dk.meldenia.coopplus.core.background.ImageLoader
import dk.meldenia.coopplus.core.services.LocationProvider
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.ui.utils.setImageColorFilter
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.getLayoutInflater
import dk.meldenia.coopplus.core.utils.extensions.getResourceUriFromRes
import dk.meldenia.coopplus.storefinder.BR
import dk.meldenia.coopplus.storefinder.R
import dk.meldenia.coopplus.storefinder.StoreFinderTracking
import dk.meldenia.coopplus.storefinder.visibleRadius
import dk.meldenia.coopplus.storefinder.binding.StoreHeaderBinding
import dk.meldenia.coopplus.storefinder.binding.StoreMapBindingBase
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.Coordinates
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.formatStreetAddress
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class StoreFinderMapFragment : BaseViewModelFragment<StoreMapViewModel, StoreMapBindingBase>(),
  OnMapReadyCallback, StoreMapViewModel.StoreMapView {

  @Inject lateinit var viewModelProvider: Provider<StoreMapViewModel>
  @Inject lateinit var imageLoader: ImageLoader
  @Inject lateinit var locationProvider: LocationProvider
  @Inject lateinit var permissionManager: PermissionChecker

  /**
   * Null until onMapReady. Every use checks for null, so calls made before the map exists do
   * nothing.
   */
  private var googleMap: GoogleMap? = null

  /**
   * Pin icons keyed by chain id and filled by PinLoadCallback. If a chain has no entry yet,
   * addMarker passes a null icon.
   */
  internal val markerIcons: MutableMap<String, BitmapDescriptor> = mutableMapOf()

  /**
   * Markers currently on the map, keyed by store id. They are kept in step with the map so that
   * addMarker never adds a store twice.
   */
  private val markers = mutableMapOf<String, Marker>()

  override val trackingPage: TrackingPage get() = StoreFinderTracking.mapPage

  override fun onAttach(context: Context) {
    // Injection runs first because the view model factory below reads viewModelProvider. The nav
    // args come from the fragment's arguments and throw if those are null or lack a required key.
    AndroidSupportInjection.inject(this)
    initViewModel(R.layout.store_finder_map_screen, BR.viewModel) {
      viewModelProvider.get().apply {
        val navArgs = NavArgsLazy(StoreFinderMapFragmentArgs::class, FragmentArgumentsProvider(this@StoreFinderMapFragment))
        setStoreFinderType(navArgs.value.finderType)
        availableChainIds = navArgs.value.availableChainIds.toSet()
      }
    }
    super.onAttach(context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    mapFragment.getMapAsync(this)
  }

  override fun onMapReady(googleMap: GoogleMap) {
    val adapter = InfoWindowAdapter(requireContext())
    googleMap.setInfoWindowAdapter(adapter)
    googleMap.setOnInfoWindowClickListener {
      getStoreId(it)?.let(viewModel::onStoreClicked)
    }
    googleMap.setOnCameraIdleListener(::onCameraIdle)
    val uiSettings = googleMap.uiSettings
    uiSettings?.isMapToolbarEnabled = false
    // The map is stored before the permission request because enableMyLocation and moveCamera read
    // this field, not the parameter.
    this.googleMap = googleMap
    viewModel.loadChains()
    requestLocationPermission()
  }

  override fun showZoomInPrompt() {
    Timber.d("clearMap: ")
    // The map and the markers collection are cleared together so that markers matches what is
    // drawn and stores get new markers on the next batch.
    googleMap?.clear()
    markers.clear()
  }

  override fun showChains(chains: List<Chain>) {
    Timber.d("generateMarkers: ${chains.map { it.name }}")
    val defaultMarker = getResourceUriFromRes(R.drawable.ic_pin_map_marker, resources)

    for (chain in chains) {
      // Chains without a pin URL load the bundled default pin drawable instead.
      val uri = chain.pinIconUrl?.let { Uri.parse(it) } ?: defaultMarker

      imageLoader.loadThumbnail(uri, PinLoadCallback(chain, this, defaultMarker))
    }
  }

  override fun showAvailableChains(chainIds: List<String>) {
    Timber.d("onAllowedChainIdUpdated: $chainIds")
    markers.forEach { (_, marker) ->
      val store = getStoreId(marker)?.let(viewModel.getStoresById()::get)
      val chainId = store?.chain?.id
      // A marker whose store id is not in getStoresById yields a null chain id, which is never in
      // chainIds, so the marker is hidden.
      marker.isVisible = chainId in chainIds
    }
  }

  override fun showStoreMarkers(stores: List<Store>) {
    stores.forEach(::addMarker)
  }

  private fun addMarker(store: Store) {
    // Stores without coordinates get no marker. A store id already in markers is skipped, so
    // repeated batches don't duplicate markers.
    if (store.location.coordinates == null) {
      return
    }
    if (!markers.containsKey(store.id)) {
      val opts = MarkerOptions()
      store.location.coordinates?.let {
        opts.position(LatLng(it.latitude, it.longitude))
      }
      opts
        .icon(markerIcons[store.chain?.id])
        .alpha(if (store.isStoreOpen) 1f else 0.5f)

      // The returned marker is tagged and recorded. With no map, nothing is recorded, so a later
      // batch can still add the store.
      googleMap?.addMarker(opts)?.also {
        it.setStoreId(store.id)
        markers[store.id] = it
      }
    }
  }

  private fun requestLocationPermission() {
    permissionManager.checkLocationPermission()
      .subscribe({
        // A true result turns on the my-location layer. A false result moves to the fallback
        // camera and shows the info dialog.
        if (it) enableMyLocation() else onPermissionDenied()
      }, PermissionErrorHandler)
      .disposeOnDestroyView()
  }

  private fun onCameraIdle() {
    val map = googleMap ?: return
    // Returns early if the map or its camera target is not available yet.
    val target: LatLng = map.cameraPosition?.target ?: return
    val radius = visibleRadius(map)
    viewModel.onCameraMoved(Coordinates(target.latitude, target.longitude), radius)
  }

  private fun onPermissionDenied() {
    moveToDefaultLocation()
    viewModel.showInfoDialog()
  }

  @SuppressLint("MissingPermission")
  private fun enableMyLocation() {
    val was = googleMap?.isMyLocationEnabled
    googleMap?.isMyLocationEnabled = true
    // The user location is fetched only when the layer actually switched on. Going from false to
    // true fetches it. If the layer was already true, or there is no map (null equals null), the
    // fetch is skipped.
    if (was != googleMap?.isMyLocationEnabled) {
      fetchUserLocation()
    }
  }

  /**
   * Takes longitude before latitude, while LatLng wants latitude first, so callers must keep this
   * argument order.
   */
  private fun moveCamera(googleMap: GoogleMap?, longitude: Double, latitude: Double, zoomLevel: Float) {
    googleMap ?: return
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoomLevel))
  }

  private fun getStoreId(marker: Marker) = marker.tag as? String

  private fun Marker.setStoreId(storeId: String) {
    tag = storeId
  }

  @SuppressLint("MissingPermission")
  private fun fetchUserLocation() {
    locationProvider.observeLastKnownLocation()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        moveCamera(googleMap, it.longitude, it.latitude, 14f)
      }, {
        Timber.e(it, "Error while getting user location")
        moveToDefaultLocation()
      })
      .disposeOnDestroyView()
  }

  private fun moveToDefaultLocation() {
    // Fallback camera position when no user location is available
    moveCamera(googleMap, 9.501785, 56.263920, 6f)
  }

  /**
   * Uses only the first opening-hours entry. An open store shows that entry's toDate; a closed
   * store shows its fromDate. If there are no entries, it returns an empty string.
   */
  private fun formatOpeningStatus(store: Store, resources: Resources): String {
    if (store.openingHours.isEmpty()) {
      return ""
    }

    val openingHr = store.openingHours[0]

    return if (store.isStoreOpen) {
      resources.getString(R.string.stores_open_until, DateFormats.time.format(openingHr.toDate))
    } else {
      resources.getString(R.string.stores_closed_until, DateFormats.time.format(openingHr.fromDate))
    }
  }

  /**
   * One binding is inflated per adapter and refilled for each marker. Because getInfoWindow
   * returns null, the map uses its default frame around getInfoContents.
   */
  inner class InfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {
    private val binding: StoreHeaderBinding = DataBindingUtil.inflate(
      context.getLayoutInflater(),
      R.layout.store_finder_map_marker_layout, null, false
    )

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
      val storeId = getStoreId(marker)
      // If the marker's tag maps to no known store, the shared view is returned unchanged.
      val store = storeId?.let(viewModel.getStoresById()::get) ?: return binding.root

      binding.storeName.text = store.name
      binding.storeAddress.text = store.location.formatStreetAddress()

      store.chain?.logoWhiteUrl?.let {
        val logoUrl = Uri.parse(it)
        imageLoader.loadImage(binding.storeLogo, logoUrl)
      }

      store.chain?.color?.let {
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        val color = Color.parseColor(it)
        setImageColorFilter(binding.storeLogoBackground, color)
      }

      binding.storeOpeningStatus.text = formatOpeningStatus(store, context.resources)
      binding.storeOpeningStatus.isEnabled = store.isStoreOpen

      return binding.root
    }
  }

}
