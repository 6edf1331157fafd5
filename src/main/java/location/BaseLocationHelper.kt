package location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixvadex.lotojordan.R
import timber.log.Timber

/**
 * Controller class for requesting location updates:
 *
 * 1) If used from a Fragment, lifecycle can be handled automatically by calling
 * the setLifecycle(lifecycle) method and passing the Fragment's lifecycle.
 *
 * 2) Implements permission requests and handling, as well as rationale display
 * in case needed.
 *
 * 3) Callback interface passed to listener field accounts for the use cases
 * (permission denied, settings denied, location error, etc). Also
 * passes the location object once available.
 *
 * @constructor
 * @param context is used to show dialogs and check runtime permissions.
 */
abstract class BaseLocationHelper(context: Context) {
  
  /**
   * Used to handle the different location phases
   */
  protected var state = 0

  protected abstract fun requestUpdates()

  protected abstract fun removeUpdates()

  abstract fun startLocationSearch()

  abstract fun checkLocationSettings()

  protected abstract fun onResolvableError(exception: Exception)

  protected abstract fun onPermissionRequired()

  protected val context: Context = context
  var paused = false
  private var lifecycle: Lifecycle? = null
  var listener: LocationCallback? = null
  /**
   * Marks the helper as paused when the lifecycle is paused
   */
  private val lifecycleObserver = object : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
      // States 0 to 3 mean settings or permissions are still pending; only states 4 and 5 set
      // paused.
      if (state < GOT_LOCATION_SETTINGS) {
        // location settings not yet satisfied; the pause is ignored
      } else {
        // paused after the location settings were satisfied
        paused = true
      }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
      paused = false
    }
  }
  /**
   * Request codes must differ so onActivityResult and onRequestPermissionsResult can tell their
   * replies apart.
   */
  private val permissionRequestCode = 1337
  protected val settingsRequestCode = 1338
  /**
   * Same values as the builder defaults: 5000 ms interval, 2000 ms fastest, high accuracy.
   */
  protected val locationRequest: LocationRequestConfig = LocationRequestBuilder().apply {
    setInterval(5000L)
    setFastestInterval(2000L)
    setPriority(LocationRequestConfig.Priority.HIGH_ACCURACY)
  }.build()

  /**
   * State 5 marks active updates; the subclass requestUpdates does the registering.
   */
  private fun beginUpdates() {
    state = 5
    requestUpdates()
  }

  /**
   * Drops back to state 4, settings satisfied but not updating.
   */
  private fun pauseUpdates() {
    state = GOT_LOCATION_SETTINGS
    removeUpdates()
  }

  private fun checkPermissions() {
    state = 2
    // Either fine or coarse location is enough; the request is made only when both are missing.
    if (ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED
      && ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      // permission not granted
      onPermissionRequired()
    } else {
      onPermissionsGranted()
    }
  }

  fun start() {
    // State 1 is set first so checkLocationSettings can signal a failure by resetting state to 0,
    // which skips the permission check.
    state = 1
    checkLocationSettings()
    if (state > 0) checkPermissions()
  }

  fun stop() {
    // Updates are removed and we go back to the start state (0)
    pauseUpdates()
    // Set after pauseUpdates, which would otherwise leave state at 4.
    state = 0
  }

  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      // Only the settings request code is handled; other codes and result codes are ignored.
      settingsRequestCode -> when (resultCode) {
        Activity.RESULT_OK -> {
          // All required changes were successfully made
          Timber.i("User agreed to make required location settings changes.")
          onSettingsSatisfied()
        }
        Activity.RESULT_CANCELED -> {
          listener?.onSettingsDenied()
          Timber.i("User chose not to make required location settings changes.")
        }
      }
    }
  }

  fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    if (requestCode == permissionRequestCode) {
      // An empty result means the request was interrupted; that case reports onSettingsDenied
      // rather than onPermissionDenied.
      if (grantResults.isNotEmpty()) {
        // If user interaction was interrupted, the permission request
        // is cancelled and you receive empty arrays.
        for (result in grantResults) {
          // A single granted permission, fine or coarse, is enough to continue.
          if (result != PackageManager.PERMISSION_DENIED) {
            onPermissionsGranted()
            return
          }
        }
        listener?.onPermissionDenied()
        return
      }
      listener?.onSettingsDenied()
    }
  }

  fun onSettingsSatisfied() {
    // State 4 lets a later pause mark the helper as paused.
    state = GOT_LOCATION_SETTINGS
    // Location settings are satisfied
    if (!paused) {
      if (ContextCompat.checkSelfPermission(
          context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
          context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        // Fires only if fine or coarse permission is still held; otherwise updates never begin.
        listener?.onLocationReady()
        beginUpdates()
      }
    }
  }

  fun onPermissionsGranted() {
    // Permissions granted by user
    // start looking for location
    startLocationSearch()
  }

  private fun showRationaleDialog(fragment: Fragment) {
    AlertDialog.Builder(context).setTitle(R.string.location_helper__permissions)
      .setMessage(R.string.location_helper__location_permission_explanation)
      .setNegativeButton(
        R.string.location_helper__cancel
      ) { _, _ ->
        listener?.onPermissionDenied()
      }
      .setPositiveButton(
        R.string.location_helper__grant_permission
      ) { _, _ -> askForPermissions(fragment) }
      .show()
  }

  fun requestPermissionsWithRationale(fragment: Fragment) {
    when {
      // The rationale dialog is shown if either permission needs an explanation; its positive
      // button requests both.
      fragment.shouldShowRequestPermissionRationale(
        Manifest.permission.ACCESS_FINE_LOCATION
      ) -> {
        showRationaleDialog(fragment)
      }
      fragment.shouldShowRequestPermissionRationale(
        Manifest.permission.ACCESS_COARSE_LOCATION
      ) -> {
        showRationaleDialog(fragment)
      }
      else -> {
        // No explanation needed, we can request the permission.
        askForPermissions(fragment)
      }
    }
  }

  /**
   * Results arrive in the fragment's onRequestPermissionsResult, which must forward them here.
   */
  fun askForPermissions(fragment: Fragment) {
    fragment.requestPermissions(
      arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
      ), permissionRequestCode
    )
  }

  /**
   * Callback that must be implemented by activities or fragments interested
   * in using the location request helper and the location status
   */
  interface LocationCallback {
    fun onPermissionDenied()
    fun onSettingsDenied()
    fun onLocationChanged(location: Location)
    fun onError(exception: java.lang.Exception)
    fun onStopped()
    fun onLocationReady()
  }

  /**
   * Re-registers lifecycleObserver on the given lifecycle
   */
  fun setLifecycle(lifecycle: Lifecycle?) {
    // The observer is removed and re-added on the new lifecycle, so repeated calls do not register
    // it twice; a previous lifecycle keeps its observer.
    this.lifecycle = lifecycle
    lifecycle?.removeObserver(lifecycleObserver)
    this.lifecycle?.addObserver(lifecycleObserver)
  }

  companion object {
    /**
     * State 4: location settings satisfied, updates not running.
     */
    private const val GOT_LOCATION_SETTINGS = 4
  }
}
