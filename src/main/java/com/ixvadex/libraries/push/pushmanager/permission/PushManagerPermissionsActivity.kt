/*
 * Requests notification permission, passes the resulting Boolean to PermissionStore.results.r,
 * then finishes. Below Android 13 there is no runtime request, so it reads the current state, or
 * shows a settings dialog when the fallbackToSettings extra is true. On Android 13 and up it
 * launches the POST_NOTIFICATIONS request, showing a rationale dialog first when the system asks
 * for one. A denial with fallback enabled leads to the same settings dialog. The return from
 * settings is caught through application-wide lifecycle callbacks, which are registered just
 * before leaving and removed in onDestroy.
 */
package com.ixvadex.libraries.push.pushmanager.permission

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import m9.b_2
import strings.PermissionDialogStrings as Res

class PushManagerPermissionsActivity : AppCompatActivity() {

    companion object {
        private const val INTENT_EXTRA_FALLBACK_TO_SETTINGS = "PushManagerPermissionsActivity__fallback_to_settings"

        /**
         * When fallbackToSettings is true, a denial, or any start below Android 13, ends in the
         * settings dialog instead of an immediate result.
         */
        fun createIntent(
            context: Context,
            fallbackToSettings: Boolean
        ): Intent {
            return Intent(context, PushManagerPermissionsActivity::class.java).apply {
                putExtra(INTENT_EXTRA_FALLBACK_TO_SETTINGS, fallbackToSettings)
            }
        }
    }

    /**
     * This is lazy because intent is not yet set while field initialisers run.
     */
    private val fallbackToSettings by lazy {
        intent.getBooleanExtra(INTENT_EXTRA_FALLBACK_TO_SETTINGS, false)
    }
    /**
     * registerForActivityResult must run before the activity starts, so it is a field initialiser.
     * A grant, or a denial without fallback, reports at once.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted && fallbackToSettings) {
                showSettingsDialog()
            } else {
                PermissionStore.results.r(granted)
                finish()
            }
        }

    // Reports the current notification state once the user comes back from the system settings.
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            // The activity argument is not checked, so the first resume of any activity after
            // registration reports the state and finishes this one.
            override fun onActivityResumed(activity: Activity) {
                PermissionStore.results.r(isNotificationPermissionGranted())
                finish()
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}

        }

    /**
     * On Android 13 and up, both the runtime grant and the app-level notification switch must be
     * on. Below that, only the switch exists.
     */
    private fun isNotificationPermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
                    && NotificationManagerCompat.from(this).areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        }
    }

    private fun registerLifecycleCallbacks() {
        // If applicationContext is not an Application, the cast throws. In that case the code
        // reports false and finishes rather than waiting for a return that would never be
        // observed.
        try {
            (applicationContext as Application).registerActivityLifecycleCallbacks(
                lifecycleCallbacks
            )
        } catch (e: Exception) {
            e.printStackTrace()
            PermissionStore.results.r(false)
            finish()
        }
    }

    /**
     * The settings constants used here are newer than some supported versions.
     */
    @SuppressLint("InlinedApi")
    private fun showSettingsDialog() {
        b_2(this)
            .m(Res.settingsDialogTitle)
            .e(Res.settingsDialogMessage)
            .setPositiveButton(Res.settingsDialogPositive) { _, _ ->
                registerLifecycleCallbacks()

                // The callbacks were registered just before this, so the resume on return is seen.
                // The plain "app_package" and "app_uid" extras are sent alongside
                // EXTRA_APP_PACKAGE for settings screens that read either form.
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("app_package", packageName)
                    putExtra("app_uid", applicationInfo.uid)
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                }.also(::startActivity)
            }
            .setNegativeButton(Res.settingsDialogNegative) { _, _ ->
                PermissionStore.results.r(false)
                finish()
            }
            .z { PermissionStore.results.r(false); finish() }
            .n()
    }

    private fun showRationaleDialog() {
        b_2(this)
            .e(Res.rationaleMessage)
            .setPositiveButton(Res.rationalePositive) { _, _ ->
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            .z { PermissionStore.results.r(false); finish() }
            .n()
    }

    /**
     * For example, on API 31 with fallback false, no dialog appears: the current state is reported
     * and the activity finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (fallbackToSettings) {
                showSettingsDialog()
            } else {
                PermissionStore.results.r(isNotificationPermissionGranted())
                finish()
            }
        } else {
            // The system asks for a rationale after an earlier denial. The rationale's positive
            // button then launches the same request.
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                showRationaleDialog()
            } else {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * The callbacks are removed so that they do not outlive this activity and keep firing for
     * other activities.
     */
    override fun onDestroy() {
        super.onDestroy()
        (applicationContext as Application).unregisterActivityLifecycleCallbacks(
            lifecycleCallbacks
        )
    }

}
