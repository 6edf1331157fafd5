/*
 * Builds the settings screen from a view binding and wires each row: the notifications switch, the
 * account entry, an optional language picker, the app version and a login/logout row. Login state
 * and the chosen language are read from and written to the shared session object. A confirmed
 * logout, reported through the view model's logoutResult, and a language change both end in
 * openRootActivity, which restarts the app in a fresh task.
 */
package com.ixvadex.lotojordan.features.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cache.CacheCleaner
import app.ui.binding.throttleClick
import com.onesignal.OneSignal
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler
import com.ixvadex.lotojordan.features.launch.RootActivity
import app.settings.hilt.InjectableSettingsFragment
import app.settings.hilt.LanguagePickerMode
import app.settings.hilt.LogoutViewModel
import app.settings.hilt.bindAppVersionTo
import app.settings.hilt.bindLanguageMenuTo
import app.settings.hilt.bindNotificationSwitch
import config.AppConfig
import app.binding.SettingsBinding
import ui.dialog.ButtonDialogBuilder
import javax.inject.Inject
import app.lifecycle.observe
import app.base.inflateBinding

class SettingsFragment : InjectableSettingsFragment<SettingsBinding>() {

    /**
     * Filled by field injection before use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var crashlyticsHandler: CrashlyticsHandler

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not the
     * fragment itself.
     */
    private val viewModel: LogoutViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateBinding(container, SettingsBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindNotificationSwitch(
            container = requireBinding().notificationsLayout,
            switch = requireBinding().notificationsSwitch
        )

        setupMyAccount()

        setupLanguageSelector()

        bindAppVersionTo(
            container = requireBinding().appVersionLayout,
            view = requireBinding().appVersionSummaryText
        )

        setupLogoutButton()

        // Any emission restarts the app; the emitted value itself is ignored.
        observe(viewModel.logoutResult) {
            openRootActivity()
        }
    }

    private fun setupMyAccount() {
        // Uses the nullable binding, so the row is left unwired if there is no view, unlike the
        // requireBinding calls elsewhere.
        binding?.let { settingsBinding ->
            settingsBinding.myAccountLayout.throttleClick {
                // Navigation happens only when redirectIfNotLoggedIn returns false.
                if (!redirectIfNotLoggedIn()) {
                    findNavController().navigate(R.id.myAccountFragment)
                }
            }
        }
    }

    private fun setupLanguageSelector() {

        if (AppConfig.MULTI_LANG) {

            requireBinding().languageLayout.visibility = View.VISIBLE

            bindLanguageMenuTo(
                container = requireBinding().languageLayout,
                titleText = requireBinding().languageTitleText,
                textView = requireBinding().languageTitleText,
                mode = LanguagePickerMode.DIALOG
            ) {
                dialog, language, code ->
                dialog?.dismiss()

                // Picking the language already in use only closes the dialog. Otherwise the steps
                // run in order: mark the change as user-made, tell OneSignal, persist the code,
                // clear cached data, then restart so every screen is rebuilt in the new language.
                if (code != session.language) {
                    session.userChangedLanguage = true

                    OneSignal.setLanguage(code)

                    session.language = code

                    clearAppCache()
                    openRootActivity()
                }
            }
        } else {
            requireBinding().languageLayout.visibility = View.GONE
        }
    }

    private fun clearAppCache() {

        CacheCleaner(requireActivity().application).clear()
    }

    private fun setupLogoutButton() {
        requireBinding().run {
            // The label is chosen once, when the view is created; the logout path restarts the app
            // rather than refreshing it.
            loginLogoutTitleText.setText(
                if (session.isLoggedIn) {
                    R.string.logout
                } else {
                    R.string.login
                }
            )

            loginLogoutLayout.setOnClickListener {
                if (session.isLoggedIn) {
                    showLogoutDialog()
                } else {
                    navigateToAuthentication()
                }
            }
        }
    }

    private fun showLogoutDialog() {
        // With no attached activity the dialog is skipped.
        activity?.let {
            ButtonDialogBuilder(it)
                .setMessage(getString(R.string.are_you_sure_you_want_to_logout))
                .setPositiveButton(R.string.logout) { _, _ ->
                    viewModel.logout()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK drops the whole back stack, so RootActivity starts as the
     * only activity in the task.
     */
    private fun openRootActivity() = startActivity(Intent(activity, RootActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    })
}
