/*
 * Wires settings rows in a fragment to their behaviour: a version row copied through a long-press
 * menu, a language picker shown as a popup or dialog, and a push-notification switch. Each binder
 * installs listeners on a container view. The language binder also registers a lifecycle observer,
 * so an open picker closes when the fragment view is destroyed. A selected language is only
 * reported through the callback, which also receives a handle for closing the picker.
 */
package app.settings.hilt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.onesignal.OneSignal
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.settings.SettingsFragment
import com.ixvadex.lotojordan.features.settings.menu.SettingsMenuPopupWindow
import locale.Languages

/**
 * Binds the app version container with copy-to-clipboard long-press menu.
 */
fun SettingsFragment.bindAppVersionTo(
    container: ViewGroup,
    view: TextView?
) {
    container.isClickable = true
    container.isLongClickable = true
    // The menu is rebuilt on each long press, so the version text is read at that moment; with no
    // TextView the string resource is used.
    container.setOnCreateContextMenuListener { menu, _, _ ->
        val versionName = view?.text?.toString() ?: getString(R.string.app_version_name)
        menu.setHeaderTitle(versionName)
            .add(0, 0, 0, R.string.copy)
            .setOnMenuItemClickListener {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText("App Version Name", versionName)
                )
                Toast.makeText(
                    requireContext(),
                    getString(R.string.preference_copied, versionName),
                    Toast.LENGTH_SHORT
                ).show()
                true
            }
    }
}

/**
 * Binds the language selection menu (dropdown or dialog) in this Fragment.
 * Handles selection and applies updates through the provided [onLanguageSelected] callback.
 */
fun SettingsFragment.bindLanguageMenuTo(
    container: ViewGroup,
    titleText: View,
    textView: TextView?,
    mode: LanguagePickerMode,
    onLanguageSelected: (handle: DismissableHandle?, languageName: String, languageCode: String) -> Unit
) {
    val languages = Languages.names
    val languagesValues = Languages.codes
    // The index is taken once at bind time. An unknown or unset language falls back to entry 0,
    // and later selections don't move the initial position unless the binder runs again.
    val selectedIndex = languagesValues!!.indexOf(session.language).takeIf { it != -1 } ?: 0
    textView?.text = languages[selectedIndex]

    when (mode) {
        LanguagePickerMode.DROPDOWN -> {
            // Holds the most recent popup so the destroy observer can dismiss it; each click
            // builds a new one.
            var languagePopupWindow: SettingsMenuPopupWindow? = null

            container.setOnClickListener {
                languagePopupWindow = SettingsMenuPopupWindow(layoutInflater.context).apply {
                    setItems(languages!!.toList())
                    setInitialPosition(selectedIndex)
                    // This listener runs only on a later selection, after the assignment above
                    // completes, so it gets the popup being built and not an earlier one.
                    setOnItemSelectedListener { index ->
                        onLanguageSelected(
                            languagePopupWindow?.toDismissableFromPopup(),
                            languages[index],
                            languagesValues[index]
                        )
                    }
                }
                // Requires the fragment view to exist; a click after the view is gone throws.
                languagePopupWindow?.show(container, view!!, titleText.x.toInt())
            }
            viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyed() {
                    languagePopupWindow?.dismiss()
                }
            })
        }

        LanguagePickerMode.DIALOG -> {
            // Without an activity no click listener is installed, and the row does nothing.
            val activity = activity ?: return
            val adapter = LanguageAdapter(activity, languages!!)
            var dialog: AlertDialog? = null

            container.setOnClickListener {
                dialog = MaterialAlertDialogBuilder(activity)
                    .setSingleChoiceItems(adapter, selectedIndex) { di, pos ->
                        val handle = di?.toDismissableFromDialog()
                        onLanguageSelected(handle, languages[pos], languagesValues[pos])
                    }
                    .show()
            }
            viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyed() {
                    dialog?.dismiss()
                }
            })
        }
    }
}

/**
 * Binds the notification switch with permission handling.
 */
fun bindNotificationSwitch(
    container: ViewGroup,
    switch: SwitchCompat
) {
    // Starts from the current subscription state; a missing device state reads as off.
    switch.isChecked = OneSignal.getDeviceState()?.isSubscribed == true

    container.setOnClickListener { view ->
        val isChecked = switch.isChecked
        val isToBeChecked = !isChecked
        // The switch flips before the permission prompt resolves, and a declined prompt flips it
        // back.
        switch.toggle()

        if (isToBeChecked) {
            OneSignal.promptForPushNotifications(true) { accepted ->
                if (accepted) {
                    // Here isToBeChecked is true, so push is enabled through disablePush(false);
                    // turning off instead passes the old checked value, true, to disablePush.
                    OneSignal.disablePush(!isToBeChecked)
                } else {
                    switch.toggle()
                }
            }
        } else {
            OneSignal.disablePush(isChecked)
        }
    }
}

/**
 * Helper for dismissable compatibility.
 */
fun DialogInterface.toDismissableFromDialog(): DismissableHandle =
    DismissableHandle(this)

/**
 * These helpers wrap a dialog or popup in a handle that the language callback can dismiss.
 */
fun PopupWindow.toDismissableFromPopup(): DismissableHandle =
    DismissableHandle(this)
