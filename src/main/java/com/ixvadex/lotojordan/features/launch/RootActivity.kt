package com.ixvadex.lotojordan.features.launch

import analytics.Analytics
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.navigation.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.ixvadex.lotojordan.R
import app.base.SessionExpiredHandler
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityRootBinding
import app.binding.ToolbarDefaultBinding
import initializer.AppInitializer
import startup.gateStartup
import java.io.File
import java.io.IOException
import java.util.Scanner

@AndroidEntryPoint
class RootActivity : Hilt_RootActivity<ActivityRootBinding>() {

    /**
     * Checks if the device is rooted by evaluating common root apps, files, and properties.
     * @return `true` if any root-related indicators are found, `false` otherwise.
     */
    private fun isDeviceRooted(context: Activity): Boolean {
        // Check for common root indicators via CommonUtils
        val isCommonUtilsRooted: Boolean = CommonUtils.isRooted()
        if (isCommonUtilsRooted) return true

        // Check for test-keys in the build tags
        val buildTags = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) return true

        // Check for common "superuser" applications
        if (isAnyAppInstalled(context)) return true

        // Check for common root file paths
        if (areCommonRootFilesPresent()) return true

        // Check for build properties indicating root, then try to run su
        return if (areAdvancedProperties()) true else checkForDangerProps()
    }

    /**
     * Checks for a list of package names of common root apps.
     */
    private fun isAnyAppInstalled(context: Activity): Boolean {
        val packageManager = context.packageManager
        // On newer Android versions package visibility rules can hide apps from this list, so a
        // missing match does not prove an app is absent.
        val installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        val appList = listOf(
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "com.thirdparty.superuser",
            "com.koushikdutta.superuser",
            "me.phh.superuser",
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.yellowes.su",
            "com.kingroot.kinguser",
            "com.kingo.root",
            "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global",
            "com.alephzain.framaroot",
            "com.devadvance.rootcloak",
            "com.devadvance.rootcloakplus",
            "de.robv.android.xposed.installer",
            "com.saurik.substrate",
            "com.zachspong.temprootremovejb",
            "com.amphoras.hidemyroot",
            "com.amphoras.hidemyrootadfree",
            "com.formyhm.hiderootPremium",
            "com.formyhm.hideroot"
        )
        for (app in installedApplications) {
            if (app.packageName in appList) {
                return true
            }
        }
        return false
    }

    /**
     * Checks for common root file presence.
     */
    private fun areCommonRootFilesPresent(): Boolean {
        // Errors such as a SecurityException while checking a path are ignored and count as "not
        // found".
        try {
            for (path in arrayOf(
                "/system/bin/su",
                "/system/xbin/su",
                "/sbin/su",
                "/system/su",
                "/system/bin/.ext/.su",
                "/system/usr/we-need-root/su-backup",
                "/system/xbin/mu"
            )) {
                if (File(path).exists()) return true
            }
        } catch (e: Throwable) {
        }
        return false
    }

    /**
     * Checks for advanced properties that indicate root access.
     */
    private fun areAdvancedProperties(): Boolean {
        return try {
            // The "\\A" delimiter reads the whole output as one token, which is then split into
            // lines of the form "[key]: [value]".
            val properties = Scanner(
                Runtime.getRuntime().exec("getprop").inputStream.buffered()
            ).useDelimiter("\\A").use { it.next().split("\n").toList() }

            for (property in properties) {
                // Flags ro.debuggable=1 or ro.secure=0. Other keys that contain these names are
                // tested as well.
                if (property.contains("ro.debuggable")) {
                    if (property.contains("[1]")) return true
                } else if (property.contains("ro.secure")) {
                    if (property.contains("[0]")) return true
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Checks if the SU command can be executed.
     */
    private fun checkForDangerProps(): Boolean {
        return try {
            // A successful start of "su" counts as root. The started process is never waited on or
            // closed.
            Runtime.getRuntime().exec("su")
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    private fun showRootedDevice(activity: Activity) {
        MaterialAlertDialogBuilder(activity).apply {
            setMessage("Your device is rooted. You cannot enter the app.")
            setPositiveButton(android.R.string.ok) { _, _ ->
                activity.finishAffinity()
            }
            // The dialog cannot be dismissed, so OK, which closes every activity in the task, is
            // the only way out.
            setCancelable(false)
            show()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.nav_host_fragment).navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These calls run before super.onCreate so they take effect before fragments are restored.
        SessionExpiredHandler.install()
        Analytics.setEnabled(false)
        super.onCreate(savedInstanceState)
        AppInitializer.attach(this)

        if (isDeviceRooted(this)) {
            showRootedDevice(this)
            // Returns before any content is inflated, so only the dialog is shown.
            return
        }

        // The layout and toolbar are bound only after startup reports it can continue; on error
        // every activity in the task is finished.
        gateStartup(
            onError = { finishAffinity() },
            onContinue = {
                val rootBinding = inflateBinding(ActivityRootBinding::inflate)
                val toolbarBinding = inflateToolbarBinding(ToolbarDefaultBinding::inflate)
                bindContentWithToolbar(rootBinding, false, toolbarBinding)
            }
        )
    }
}
