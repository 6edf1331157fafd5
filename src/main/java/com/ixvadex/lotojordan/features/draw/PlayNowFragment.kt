/*
 * Drives the play-now screen. It sets up a menu that changes with login state and a set of buttons
 * that open other screens or ask the view model to replay the last order. It also shows a banner
 * carousel fed by the view model that scrolls by itself, and an opening sequence that plays a
 * sound and spins two buttons one after the other. onViewCreated wires the menu, clicks and
 * observers before calling reload. The ExoPlayer is created in animateButtons and kept in a field
 * until onDestroyView releases it.
 */
package com.ixvadex.lotojordan.features.draw

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import ui.banner.populateIndicators
import ui.banner.setupAsAutoScrollBanner
import app.ui.binding.throttleClick
import coil.load
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.ixvadex.lotojordan.R
import app.binding.BannerItemBinding
import app.binding.FragmentPlayNowBinding
import app.resources3.dpIntToPx as dpToPx
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.lifecycle.observe
import app.lifecycle.observeWithLoading as observeWithStates
import app.model.ValueHolder
import app.base.InjectableFragment
import app.order2.OrderViewModel
import app.recycler.InboxViewHolder
import app.recycler.RecyclerAdapterBuilder
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import app.base.inflateBinding

class PlayNowFragment : InjectableFragment<FragmentPlayNowBinding>() {

    private val playViewModel: OrderViewModel by viewModels()
    /**
     * Sound player for the opening sequence. It is null before animateButtons first assigns it and
     * again after onDestroyView.
     */
    private var player: ExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflateBinding(container, FragmentPlayNowBinding::inflate, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        bindingOrNull?.apply {
            bindClickListeners(this)
        }
        // Runs for each message value the view model emits. The order screen opens only when
        // redirectIfNotLoggedIn returns false.
        observe(playViewModel.getMessage()) {
            if (redirectIfNotLoggedIn().not()) {
                val navController = findNavController()
                // navigate only while this screen is the current destination
                if (navController.currentDestination?.id == R.id.playNowFragment)
                    navController.navigate(R.id.myOrderFragment)
            }
        }
        // bannerLL is the view handed to the loading observer. Banners are bound only while the
        // binding still exists.
        observeWithStates(playViewModel.banners, requireBinding().bannerLL) { banners ->
            bindingOrNull?.apply {
                bindBanners(this, banners)
            }
        }
        bindingOrNull?.apply {
            startPlayLayout.throttleClick {
                findNavController().navigate(PlayNowFragmentDirections.toNewGridFragment())
                return@throttleClick
            }
            animateButtons()
        }
        // Asks the view model to reload once every observer above is registered.
        playViewModel.reload()
    }

    override fun onDestroyView() {
        // The sound player belongs to this view and is released with it.
        player?.release()
        player = null
        super.onDestroyView()
    }

    private fun setupMenu() {
        // Registering with viewLifecycleOwner removes the provider when the view is destroyed, so
        // providers do not build up each time the view is recreated.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_main, menu)
            }

            // The cart item is hidden while logged out. The account icon is tinted accountYellow
            // when logged in and white otherwise.
            override fun onPrepareMenu(menu: Menu) {
                menu.findItem(R.id.cartAction).isVisible = session.isLoggedIn
                val color = when {
                    session.isLoggedIn -> ContextCompat.getColor(
                        requireContext(),
                        R.color.accountYellow
                    )
                    else -> Color.WHITE
                }
                MenuItemCompat.setIconTintList(
                    menu.findItem(R.id.accountAction),
                    ColorStateList.valueOf(color)
                )
            }

            // Cart and account return true even when the user is redirected, so the selection
            // counts as handled. Unknown items return false and are left to other menu handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.cartAction -> {
                        if (redirectIfNotLoggedIn().not()) {
                            val navController = findNavController()
                            if (navController.currentDestination?.id == R.id.playNowFragment)
                                navController.navigate(R.id.myOrderFragment)
                        }
                        true
                    }
                    R.id.accountAction -> {
                        if (redirectIfNotLoggedIn().not()) {
                            val navController = findNavController()
                            if (navController.currentDestination?.id == R.id.playNowFragment)
                                navController.navigate(R.id.myAccountFragment)
                        }
                        true
                    }
                    else -> false
                }
            }

        }, viewLifecycleOwner)
    }

    /**
     * Of these buttons, only the favorites shortcut checks login first. The bouquet, how-to-play
     * and awards buttons navigate directly, and the last-order button hands off to the view
     * model's replay.
     */
    private fun bindClickListeners(viewBinding: FragmentPlayNowBinding) {
        viewBinding.playBouquetButton.throttleClick {
            findNavController().navigate(PlayNowFragmentDirections.toChooseBouquetFragment())
            return@throttleClick
        }
        viewBinding.replayFavoriteButton.throttleClick {
            if (redirectIfNotLoggedIn().not())
                findNavController().navigate(R.id.myFavoriteFragment)
            return@throttleClick
        }
        viewBinding.playLastOrderButton.throttleClick {
            playViewModel.replay()
            return@throttleClick
        }
        viewBinding.howToPlayButton.throttleClick {
            findNavController().navigate(PlayNowFragmentDirections.toHowToPlayFragment())
            return@throttleClick
        }
        viewBinding.awardsButton.throttleClick {
            findNavController().navigate(PlayNowFragmentDirections.toAwardsFragment())
            return@throttleClick
        }
    }

    /**
     * Builds a new adapter each time a banner list arrives. The indicator container is filled with
     * one indicator per banner.
     */
    private fun bindBanners(viewBinding: FragmentPlayNowBinding, banners: List<ValueHolder>) {
        viewBinding.bannerIndicatorContainer.populateIndicators(banners.size)
        with(viewBinding.bannerVP) {
            adapter = RecyclerAdapterBuilder<ValueHolder>().apply {
                items(banners.toMutableList())
                createViewHolder { parent, _ ->
                    val inflater = LayoutInflater.from(parent.context)
                    InboxViewHolder(BannerItemBinding.inflate(inflater, parent, false))
                }
                bindHolder { holder, position ->
                    // adapter positions wrap around the banner list
                    val item = items[position % items.size]
                    // The cast holds because every holder comes from createViewHolder above, which
                    // always wraps a BannerItemBinding.
                    val binding = (holder as InboxViewHolder<*>).binding as BannerItemBinding
                    // Image loading follows the view lifecycle, so a pending load is dropped when
                    // the view goes away.
                    binding.image.load(item.value) {
                        lifecycle(viewLifecycleOwner)
                    }
                }
            }.build()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    with(viewBinding.bannerIndicatorContainer) {
                        // Picks the indicator for the page modulo the banner count. For example,
                        // with 3 banners, page 7 selects indicator 7 % 3 = 1 and clears the
                        // others.
                        this.children.forEachIndexed { index, view ->
                            view.isSelected = index == position % banners.size
                        }
                    }
                }
            })
            // Moves to the next banner every 3 seconds.
            setupAsAutoScrollBanner(3.seconds)
        }
    }

    private fun animateButtons() {
        // Runs in the view's lifecycle scope, so the delays and the spin loop stop when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Stops and releases any player still held in the field before a new one replaces it.
            // Exceptions from this are caught, so the new sound still plays.
            try {
                player?.apply {
                    stop()
                    release()
                }
            } catch (e: Exception) {
                // a failing stop or release of the previous player is ignored
            }
            player = ExoPlayer.Builder(requireContext())
                .build()
            player?.apply {
                // Plays the raw resource play_now_sound once when the screen's view is set up.
                setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.play_now_sound)))
                prepare()
                play()
            }

            // Runs in sequence: wait 200 ms, spin the start button for about 800 ms, wait 200 ms,
            // then spin the favorites button.
            bindingOrNull?.apply {
                delay(200.milliseconds)
                animateButton(startPlayImage, startPlayText, startPlayLayout)
                delay(200.milliseconds)
                animateButton(replayFavoriteImage, replayFavoriteText, replayFavoriteButton)
            }
        }
    }

    private suspend fun animateButton(
        buttonImage: ImageView,
        buttonText: TextView,
        clickLayout: ViewGroup,
    ) {
        // While the button spins it is marked selected and its label is raised by 8 dp. Both are
        // undone once the timeout ends the spin.
        clickLayout.isSelected = true
        (buttonText.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = clickLayout.context.dpToPx(8)
        }.also {
            buttonText.layoutParams = it
        }
        // Turns the icon 5 degrees per tick of about 8 ms. 800 ms allows up to about 100 ticks,
        // roughly 500 degrees, and fewer if frames run late. withTimeoutOrNull returns null
        // instead of throwing, so the reset code below still runs.
        withTimeoutOrNull(800.milliseconds) {
            buttonImage.rotation = 0F
            while (isActive) {
                buttonImage.rotation += 5F
                delay(8.milliseconds)
            }
        }
        clickLayout.isSelected = false
        (buttonText.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = 0
        }.also {
            buttonText.layoutParams = it
        }
        // Sets the icon back upright whatever angle the timeout left it at.
        buttonImage.rotation = 0F
    }
}
