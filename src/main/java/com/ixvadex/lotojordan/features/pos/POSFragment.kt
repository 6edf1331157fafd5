/*
 * Shows point-of-sale branches as map pins and lets the user narrow them by search text and
 * region. The map backend is chosen by LocationAvailabilityChecker: a Google map fragment, a
 * Huawei map fragment, or, when unsupported, a dialog that leaves the screen. In order, regions
 * from PosViewModel install the map fragment, the ready map is wrapped in a PosMapAdapter, and
 * setupMap wires location, search and region picking before asking the view model to refresh.
 * Branch results reach handleState, which redraws pins through updateMarkers, and a tapped pin
 * opens a details dialog. mapAdapter and locationCentered are shared by these steps.
 */
package com.ixvadex.lotojordan.features.pos

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import availability.LocationAvailabilityChecker
import availability.LocationAvailabilityState
import app.base.InjectableFragment
import base.LocationRationaleStore
import app.pos.PosViewModel
import app.ui.binding.throttleClick
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment as GoogleSupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.HuaweiMapOptions
import com.huawei.hms.maps.SupportMapFragment as HuaweiSupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptorFactory as HuaweiBitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng as HuaweiLatLng
import com.huawei.hms.maps.model.Marker as HuaweiMarker
import com.huawei.hms.maps.model.MarkerOptions as HuaweiMarkerOptions
import com.ixvadex.lotojordan.R
import app.binding.DialogViewPosDetailsBinding
import app.binding.FragmentPosBinding
import ui.dialog.ButtonDialogBuilder
import app.lifecycle.observeData
import app.intent.openMaps as openCoordinates
import app.intent.openUrlInBrowser as openAddress
import app.intent.dialPhone
import app.base.inflateBinding as inflateBindingView
import location.BaseLocationHelper
import location.LocationHelperFactory
import maps.GoogleMapAdapter
import maps.HuaweiMapAdapter
import maps.PosMapAdapter
import app.model.BranchLocation
import app.model.IdValue
import com.google.android.material.dialog.MaterialAlertDialogBuilder as ListDialogBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.di.Result
import app.textbinding.textChanges
import java.util.concurrent.TimeUnit

class POSFragment : InjectableFragment<FragmentPosBinding>() {

    private val viewModel: PosViewModel by viewModels()
    /**
     * Stays null until a map finishes loading, so branch results that arrive earlier draw no pins;
     * it is replaced each time a new map becomes ready.
     */
    private var mapAdapter: PosMapAdapter? = null
    // Set once the camera was moved to the user's location, so markers no longer zoom the map to fit.
    private var locationCentered = false
    /**
     * Created on first use with this fragment, which may be when one of the result callbacks below
     * forwards to it.
     */
    private val locationHelper: BaseLocationHelper by lazy {
        LocationHelperFactory.createHelper(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBindingView(container, FragmentPosBinding::inflate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        observeData(viewModel.getRegions()) { regions -> onRegionsChanged(regions) }
        // Every branch state, including loading and failures, goes to handleState on the view's
        // lifecycle.
        viewModel.getBranches().observe(viewLifecycleOwner) { state -> handleState(state) }
        observeData(viewModel.getBranches()) { }
        viewModel.load()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result is passed to the location helper before the default handling,
        // because enableLocation starts the helper and its requests answer here.
        locationHelper.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        locationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun setupMenu() {
        // Bound to viewLifecycleOwner, so the provider is removed when this fragment's view is
        // destroyed and is not added twice on a view recreate.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onPrepareMenu(menu: Menu) {
                // The cart item shows only when logged in; the account icon is tinted with the
                // account colour when logged in and white otherwise.
                menu.findItem(R.id.cartAction).isVisible = session.isLoggedIn
                val colorStateList = ColorStateList.valueOf(if (session.isLoggedIn) ContextCompat.getColor(requireContext(), R.color.accountYellow) else Color.WHITE)
                MenuItemCompat.setIconTintList(menu.findItem(R.id.accountAction), colorStateList)
            }

            override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
                inflater.inflate(R.menu.menu_main, menu)
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                return when (item.itemId) {
                    R.id.accountAction -> {
                        // Navigation happens only when redirectIfNotLoggedIn returns false; either
                        // way the item is reported as handled.
                        if (!redirectIfNotLoggedIn()) {
                            navigateIfAtPos(R.id.myAccountFragment)
                        }
                        true
                    }
                    R.id.cartAction -> {
                        if (!redirectIfNotLoggedIn()) {
                            navigateIfAtPos(R.id.myOrderFragment)
                        }
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner)
    }

    private fun navigateIfAtPos(destinationResId: Int) {
        val navController = findNavController()
        // Navigates only while this screen is the current destination, so a second tap after
        // leaving does nothing.
        if (navController.currentDestination?.id == R.id.posFragment) {
            navController.navigate(destinationResId)
        }
    }

    private fun onRegionsChanged(items: List<IdValue>) {
        val context = requireContext()
        (when (LocationAvailabilityChecker.check(context)) {
            LocationAvailabilityState.Available -> GoogleSupportMapFragment.newInstance(GoogleMapOptions().mapToolbarEnabled(false).useViewLifecycleInFragment(true))
            LocationAvailabilityState.Resolvable -> HuaweiSupportMapFragment.newInstance(HuaweiMapOptions().mapToolbarEnabled(false).useViewLifecycleInFragment(true))
            LocationAvailabilityState.Unsupported -> {
                activity?.let { activity ->
                    MaterialAlertDialogBuilder(activity)
                        .setMessage("Map feature is not supported on this device")
                        .setNegativeButton(R.string.close, null)
                        .setOnDismissListener { goBack() }
                        .show()
                }
                return
            }
        })?.let { mapFragment ->
            getChildFragmentManager().beginTransaction().replace(R.id.mapContainer, mapFragment).commit()
            when (mapFragment) {
                is GoogleSupportMapFragment -> mapFragment.getMapAsync { googleMap -> onGoogleMapReady(items, googleMap) }
                is HuaweiSupportMapFragment -> mapFragment.getMapAsync { huaweiMap -> onHuaweiMapReady(items, huaweiMap) }
            }
            // Matches the null region that setupMap sets.
            bindingOrNull?.regionSelectedText?.text = context.getString(R.string.all_regions)
        }
    }

    private fun goBack() {
        findNavController().popBackStack()
    }

    private fun onGoogleMapReady(items: List<IdValue>, googleMap: GoogleMap) {
        mapAdapter = GoogleMapAdapter(googleMap)
        setupMap(items) { marker ->
            ((marker as Marker).tag as? BranchLocation)?.let { showBranchDetails(it) }
            true
        }
    }

    private fun onHuaweiMapReady(items: List<IdValue>, huaweiMap: HuaweiMap) {
        mapAdapter = HuaweiMapAdapter(huaweiMap)
        setupMap(items) { marker ->
            ((marker as HuaweiMarker).tag as? BranchLocation)?.let { showBranchDetails(it) }
            true
        }
    }

    private fun setupMap(items: List<IdValue>, onMarkerClick: (Any?) -> Boolean) {
        // A new map starts unfiltered by region. It refreshes only after mapAdapter is set, so the
        // resulting Success can draw pins.
        viewModel.setRegion(null)
        viewModel.refresh()
        mapAdapter?.setOnMarkerClick(onMarkerClick)
        mapAdapter?.let { enableLocation(it) }
        bindingOrNull?.let { bindSearch(it) }
        bindingOrNull?.let { setupRegionPicker(it, items) }
    }

    private fun enableLocation(adapter: PosMapAdapter) {
        // Lets pins zoom the map to fit again until a location fix arrives for this map.
        locationCentered = false
        val activity = activity ?: return
        // Either fine or coarse permission is enough to show the my-location layer.
        val hasPermissions =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (hasPermissions) {
            adapter.setMyLocationEnabled(true)
        } else if (!LocationRationaleStore.isShown()) {
            // The location request is only started once.
            LocationRationaleStore.setShown(true)
            // The listener is set before start so that no callback is missed.
            locationHelper.listener = (object : BaseLocationHelper.LocationCallback {
                override fun onLocationReady() {
                    // The permission is checked again because the helper can report ready after
                    // the user declines. Errors, denials and stops leave the map without a
                    // location layer.
                    val granted =
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    if (granted) adapter.setMyLocationEnabled(true)
                }
                override fun onError(exception: Exception) = Unit
                override fun onPermissionDenied() = Unit
                override fun onSettingsDenied() = Unit
                override fun onStopped() = Unit
                // Only the first fix is used to centre the map, then updates are stopped.
                override fun onLocationChanged(location: Location) {
                    centerOnLocation(location)
                    locationHelper.stop()
                }
            })
            locationHelper.start()
        }
    }

    private fun centerOnLocation(location: Location) {
        // Set before the camera moves, so later marker updates skip zoomToBounds and keep this
        // view at zoom level 8.
        locationCentered = true
        mapAdapter?.moveCamera(location.latitude, location.longitude, 8f)
    }

    private fun bindSearch(binding: FragmentPosBinding) {
        // skipInitialValue avoids a refresh for the box's starting text. With the 300 ms debounce,
        // typing "abc" quickly sends one filter, "abc", 300 ms after the last key. Emissions are
        // moved to the main thread because debounce delivers on a background scheduler. An error
        // is printed and ends the subscription.
        addDisposable(binding.searchText.textChanges()
            .skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ filter ->
                viewModel.filter(filter.toString())
                viewModel.refresh()
            }, { obj -> obj.printStackTrace() }))
    }

    private fun setupRegionPicker(binding: FragmentPosBinding, regions: List<IdValue>) {
        val defaultRegion: String = getString(R.string.all_regions)
        // Index 0 is the "all regions" string and the rest are regions. With regions [A, B],
        // position 2 selects B, and position 0 fails the IdValue cast, giving a null region and
        // the default label.
        val items = listOf<Any>(defaultRegion).plus(regions)
        binding.regionSelectedText.text = defaultRegion
        binding.regionsPicker.throttleClick {
            activity?.let { context ->
                ListDialogBuilder(context).also { builder ->
                    builder.setAdapter(ArrayAdapter(builder.context, R.layout.support_simple_spinner_dropdown_item, items))
                    { dialogInterface, position ->
                        dialogInterface.dismiss()
                        val region = items[position] as? IdValue
                        binding.regionSelectedText.text = region?.value ?: defaultRegion
                        // The region is set before refresh so that the reload uses it.
                        viewModel.setRegion(region)
                        viewModel.refresh()
                    }
                    builder.setNegativeButton(R.string.close, null)
                    builder.create().show()
                }
            }
        }
    }

    private fun updateMarkers(adapter: PosMapAdapter, positions: List<BranchLocation>) {
        // All pins are removed first. Then the backend reported by the mapAdapter field picks the
        // matching option types, and any other state adds nothing.
        adapter.clear()
        when (mapAdapter?.availability()) {
            LocationAvailabilityState.Available -> {
                positions.forEach { pos ->
                    (adapter.addMarker(
                        MarkerOptions()
                            .position(LatLng(pos.latitude, pos.longitude))
                            .title(pos.name)
                            .snippet(pos.address)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pos_map_pin))
                    ) as? Marker)?.tag = pos
                }
            }
            LocationAvailabilityState.Resolvable -> {
                positions.forEach { pos ->
                    (adapter.addMarker(
                        HuaweiMarkerOptions()
                            .position(HuaweiLatLng(pos.latitude, pos.longitude))
                            .title(pos.name)
                            .snippet(pos.address)
                            .icon(HuaweiBitmapDescriptorFactory.fromResource(R.drawable.ic_pos_map_pin))
                    ) as? HuaweiMarker)?.tag = pos
                }
            }
            else -> Unit
        }
        // The map fits all pins with 100 of padding only before a location fix has centred it and
        // only when there are pins, so an empty result leaves the camera where it is.
        if (!locationCentered && positions.isNotEmpty()) {
            mapAdapter?.zoomToBounds(positions.map { Pair(it.latitude, it.longitude) }, 100)
        }
    }

    private fun showBranchDetails(branchLocation: BranchLocation) {
        val inflater = layoutInflater
        val context = activity
        // A detached fragment shows no dialog.
        if (context == null) return
        // The throwaway FrameLayout gives the inflated layout parent layout params without
        // attaching it.
        val binding = DialogViewPosDetailsBinding.inflate(inflater, FrameLayout(context), false)
        binding.nameText.text = branchLocation.name
        // The address row shows the branch's region field.
        binding.addressText.text = branchLocation.region
        binding.phoneText.text = branchLocation.contactPhone
        binding.phoneSelectionLayout.throttleClick {
            // With no phone number the row does nothing, and a device without a dialer only logs
            // the exception.
            val phone = branchLocation.contactPhone ?: return@throttleClick
            try {
                dialPhone(phone)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        activity?.let { dialogActivity ->
            ButtonDialogBuilder(dialogActivity).apply {
                setView(binding.root)
                // The positive button leads to openDirections with this dialog's interface.
                setPositiveButton(R.string.get_directions) { dialogInterface, _ -> openDirections(branchLocation, dialogInterface) }
            }.show()
        }
    }

    private fun openDirections(branchLocation: BranchLocation, dialogInterface: DialogInterface) {
        // When directions is null, directions fall back to the branch coordinates; otherwise
        // that value is passed to openAddress.
        val address = branchLocation.directions
        if (address == null) {
            // ActivityNotFoundException is caught on the coordinates path, where it is only
            // logged.
            try {
                openCoordinates(branchLocation.latitude, branchLocation.longitude)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else {
            openAddress(address)
        }
    }

    private fun handleState(res: Result<List<BranchLocation>>?) {
        when (res) {
            is Result.Idle -> bindingOrNull?.progressIndicator?.setVisibility(View.VISIBLE)
            is Result.Success -> {
                bindingOrNull?.progressIndicator?.setVisibility(View.INVISIBLE)
                // A Success that arrives before a map is ready draws nothing. setupMap later calls
                // refresh, which asks for the branches again once the adapter exists.
                mapAdapter?.let { updateMarkers(it, res.value) }
            }
            is Result.Failure -> {
                bindingOrNull?.progressIndicator?.setVisibility(View.INVISIBLE)
                // A retry button is offered only when the failure carries an action.
                if (res.action == null) {
                    showMaterialMessageDialog(res.message)
                } else {
                    showMaterialMessageDialog(res.message, getString(R.string.retry), res.action)
                }
            }
            else -> Unit
        }
    }
}
