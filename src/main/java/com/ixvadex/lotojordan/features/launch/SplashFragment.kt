/*
 * Runs the startup screen. With no stored language it shows a language picker and restarts
 * RootActivity in a new task; otherwise it may ask for notification permission and then plays a
 * raw intro video. When the video ends it asks the view model to check for an app update. Two
 * LiveData observers handle the answer. updateInfo either shows a blocking update dialog or tells
 * the view model to go to the main screen. state toggles the progress bar, shows a retry dialog on
 * failure and performs the navigation action on success. The session is reset before any of this
 * reads it.
 */
package com.ixvadex.lotojordan.features.launch

import app.settings.hilt.LanguageAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.BidiFormatter
import androidx.core.text.parseAsHtml
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.onesignal.OneSignal
import com.ixvadex.lotojordan.R
import app.binding.SplashBinding
import locale.Languages
import app.dialogs.DialogBuilder
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import locale.LocaleUpdater
import app.model.AppUpdateInfo
import app.di.Result
import app.base.InjectableFragment
import views.gone
import views.visible
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds
import app.base.inflateBinding

class SplashFragment : InjectableFragment<SplashBinding>() {

    private val viewModel by viewModels<SplashViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateBinding(container, SplashBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the observers are attached and before the language check below, so both see
        // the session as it is after the reset.
        session.reset()
        observeStartupState()

        observeErrorState()

        // unicodeWrap keeps the version digits in order when the translated template is
        // right-to-left.
        binding?.version?.text = getString(R.string.version_name).format(BidiFormatter.getInstance().unicodeWrap("1.0.4"))

        // With no language stored the language choice comes first; the intro plays only once one
        // is stored.
        if (session.language.isEmpty()) {
            showLanguageDialog()
        } else {
            launchAnimation()
        }
    }

    /**
     * Hides the host toolbar only when the host is a RootActivity; any other host is left
     * untouched.
     */
    override fun onActivityReady() {
        (activity as? RootActivity)?.toolbarBinding?.root?.gone()
    }

    private fun observeStartupState() {
        viewModel.updateInfo.observe(viewLifecycleOwner) { updateInfo ->
            requireBinding().progressBar.gone()
            // Without an update, the view model moves on to the main screen.
            if (updateInfo.available) showUpdateDialog(updateInfo) else viewModel.navigateToMain()
        }
    }

    /**
     * Returns silently when detached. Both buttons finish the activity, and the dialog cannot be
     * cancelled, so an available update leaves no path into the app.
     */
    private fun showUpdateDialog(updateInfo: AppUpdateInfo) {
        val activity = this.activity ?: return
        MaterialAlertDialogBuilder(activity)
            .setTitle(updateInfo.title)
            .setMessage(updateInfo.message?.parseAsHtml())
            .setPositiveButton(R.string.update) {
                _, _ ->
                run {
                    openWebsite()
                    this@SplashFragment.activity?.finish()
                }
            }
            .setNeutralButton(R.string.close) { _, _ -> this@SplashFragment.activity?.finish() }
            .setCancelable(false)
            .show()
    }

    private fun observeErrorState() {

        // Despite the method name, this observer handles idle and success as well as failure;
        // other Result cases are ignored.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Idle -> {
                    binding?.progressBar?.visible()
                }

                is Result.Failure -> {
                    binding?.progressBar?.gone()
                    // Retry runs the failure's optional action; when that action is null, tapping
                    // it only closes the dialog. requireActivity throws if the fragment is
                    // detached when the failure arrives.
                    MaterialAlertDialogBuilder(requireActivity())
                        .setMessage(it.message)
                        .setPositiveButton(R.string.retry) { _, _ -> it.action?.invoke() }
                        .setNegativeButton(R.string.close) { _, _ -> activity?.finish() }
                        .setCancelable(false)
                        .show()
                }

                is Result.Success -> {
                    binding?.progressBar?.gone()
                    findNavController().performAction(it.value, activity)
                }

                else -> {}
            }
        }

    }

    private fun launchAnimation() {
        // Tied to the view lifecycle, so destroying the view cancels both the permission prompt
        // and the intro. The prompt suspends this coroutine, so the video starts only after the
        // user answers.
        viewLifecycleOwner.lifecycleScope.launch {
            // request notifications permission if not done
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val deviceState = OneSignal.getDeviceState()
                // Prompts only when OneSignal reports a device state, notifications are off, and
                // no earlier refusal is stored. The returned Boolean is not used here.
                if (deviceState != null && !deviceState.areNotificationsEnabled() && !session.hasRefusedNotificationsPermission) {
                    askNotificationPermission()
                }
            }
            // Runs each time the view reaches RESUMED and is cancelled when it drops below. Every
            // resume therefore builds a new player and plays the intro from the start, for example
            // after returning from the permission dialog or from another app.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // With no binding, this resume round does nothing until the next one.
                val binding = binding ?: return@repeatOnLifecycle
                binding.version.gone()
                binding.copyright.gone()

                val player = ExoPlayer.Builder(binding.playerView.context).build()
                binding.playerView.player = player
                val mediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.intro))
                player.setMediaItem(mediaItem)
                player.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_ENDED) {
                            try {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    this@SplashFragment.binding?.let {
                                        it.version.visible()
                                        it.copyright.visible()
                                    }
                                    delay(200.milliseconds)
                                    navigateNext()
                                }
                            } catch (e: IllegalStateException) {
                                // the view is already destroyed
                            }
                        }
                    }
                })
                player.prepare()
                player.play()
                try {
                    // Keeps the block suspended while the video plays. The cancellation on pause
                    // or destroy reaches the finally block, which releases the player.
                    awaitCancellation()
                } finally {
                    player.release()
                }
            }
        }
    }

    /**
     * Suspends until a button is tapped or the dialog is cancelled: "allow" resumes with
     * OneSignal's result, "not now" and a cancel resume with false. With no activity the
     * continuation is cancelled, which also cancels the caller, so the intro never starts.
     */
    private suspend fun askNotificationPermission(): Boolean = suspendCancellableCoroutine { continuation ->
        activity?.let { activity ->
            DialogBuilder(activity).apply {
                setTitle(R.string.notifications_permission)
                setMessage(R.string.notifications_permission__message)
                setPositiveButton(R.string.allow) { _, _ -> OneSignal.promptForPushNotifications(true) { continuation.resume(it) } }
                setNegativeButton(R.string.not_now) { _, _ ->
                    session.hasRefusedNotificationsPermission = true
                    continuation.resume(false)
                }
                // Back or a tap outside goes on as "not now" does, without storing a refusal.
                setOnCancelListener { continuation.resume(false) }
            }.create()
        }?.also { it.show() } ?: continuation.cancel()
    }

    /**
     * The result of the check comes back through the updateInfo or state observers, not through a
     * return value.
     */
    private fun navigateNext() {
        viewModel.checkAppUpdate()
    }

    private fun openWebsite() {
        try {
            // If no app can handle the link, a non-cancellable dialog is shown, and closing it
            // finishes the activity.
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://app-website.example/")
            )
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            activity?.let { activity ->
                MaterialAlertDialogBuilder(activity)
                    .setMessage("Your device cannot access the web.")
                    .setPositiveButton(R.string.close) { _, _ -> this@SplashFragment.activity?.finish() }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * Returns without showing anything when detached. The close button finishes the activity, so
     * the user must pick a language to continue.
     */
    private fun showLanguageDialog() {
        val activity = this.activity ?: return
        val items = Languages.names
        val values = Languages.codes
        val adapter = LanguageAdapter(activity, items)

        // A checked index of -1 means no language starts out selected.
        val dialog = MaterialAlertDialogBuilder(activity)
            .setSingleChoiceItems(adapter, -1) { dialogInterface, index ->
                dialogInterface.dismiss()
                // The index is from the displayed names but is applied to the codes, so both lists
                // must keep the same length and order.
                val selectedLang = values[index]
                session.userChangedLanguage = true
                // OneSignal receives the same code that is stored in the session.
                OneSignal.setLanguage(selectedLang)
                session.language = selectedLang
                // The locale is updated before the restart below, so the new activity starts after
                // the change.
                LocaleUpdater(requireActivity().application).updateLocale()
                // NEW_TASK with CLEAR_TASK replaces the whole activity stack with a fresh
                // RootActivity, so no screen built in the old language stays behind.
                startActivity(Intent(this@SplashFragment.activity, RootActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
            .setNeutralButton(R.string.close) { _, _ -> this@SplashFragment.activity?.finish() }
            .setCancelable(false)
            .show()
        // Dismisses the picker when the view is destroyed, so the dialog does not outlive the view
        // that showed it.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dialog?.dismiss()
                }
            }
        })
    }

}
