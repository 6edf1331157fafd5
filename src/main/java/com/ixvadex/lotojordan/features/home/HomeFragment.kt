/*
 * Play tab screen driven by HomeViewModel. onViewCreated wires the buttons, observes homeLiveData
 * and then asks the view model to load. Each emission rebinds three parts from the same data: the
 * banner pager with its indicators, the draw section with a countdown coroutine, and the
 * social-link icons laid out by a Flow. The countdown job is the only state kept between
 * emissions; it is cancelled on every rebind and runs in the view lifecycle scope.
 */
package com.ixvadex.lotojordan.features.home

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import api.models.SocialLink
import app.base.InjectableFragment
import app.base.inflateBinding
import app.binding.BannerItemBinding
import app.binding.HomeFragmentBinding
import app.binding.SocialLinkItemBinding
import app.binding.SocialLinksBinding
import app.intent.dialPhone
import app.intent.openUrlInBrowser
import app.intent.sendEmail
import app.lifecycle.observe
import app.model.ValueHolder
import app.recycler.InboxViewHolder
import app.recycler.RecyclerAdapterBuilder
import app.ui.binding.throttleClick
import coil.load
import com.ixvadex.lotojordan.R
import features.home.domain.UpdatePlayerIdUseCase
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ui.banner.populateIndicators
import ui.banner.setupAsAutoScrollBanner
import kotlin.time.Duration.Companion.seconds

/**
 * The play tab: banners, the next draw with its countdown and jackpot, winners, contact and social
 * links.
 */
class HomeFragment : InjectableFragment<HomeFragmentBinding>() {

  /**
   * Filled through HomeFragmentMembersInjector.injectPushHelper; it is lateinit, so reading it
   * before injection throws.
   */
  @Inject lateinit var updatePlayerIdUseCase: UpdatePlayerIdUseCase

  private val viewModel: HomeViewModel by viewModels()

  /**
   * Kept so that a new emission, or a draw without a time, can cancel the previous ticking loop.
   */
  private var countdown: Job? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflateBinding(container, HomeFragmentBinding::inflate, true)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindingOrNull?.apply {
      playNowButton.throttleClick { findNavController().navigate(HomeFragmentDirections.toPlayNowFragment()) }
      checkOurWinnersButton.throttleClick { findNavController().navigate(HomeFragmentDirections.toWinnersFragment()) }
      callUsButton.throttleClick { dialPhone(getString(R.string.contact_phone)) }
      emailUsButton.throttleClick { sendEmail(getString(R.string.contact_email)) }
    }
    observe(viewModel.homeLiveData) { data ->
      bindingOrNull?.apply {
        bindBanners(data.bannerItems)
        bindDraw(data)
        socialLinksBinding.bindSocialLinks(data.socialLinks)
      }
    }
    // Runs on every view creation, including when the view is rebuilt from the back stack.
    viewModel.loadHome()
    // After a login the push player id is sent again, now for the signed-in user.
    if (session.isLoggedIn) {
      viewLifecycleOwner.lifecycleScope.launch {
        // Failures are only printed; the screen stays usable either way.
        try {
          updatePlayerIdUseCase.execute(Unit)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }

  private fun HomeFragmentBinding.bindDraw(data: HomeData) {
    // Any other HomeData kind counts as "no draw": the no-draw layout shows and the rest of the
    // method is skipped.
    val draw = data as? HomeData.HomeContentWithDraw
    noDrawLayout.isVisible = draw == null
    currentResultsLayout.isVisible = draw != null
    nextDrawDateLayout.isVisible = draw?.drawTime != null
    // Cancelled before the early returns, so an old countdown never keeps writing after the draw
    // goes away or loses its time.
    countdown?.cancel()
    if (draw == null) return
    drawNumberText.text = getString(R.string.draw_number__format, draw.drawNumber)
    drawDateText.text = draw.drawDate.orEmpty()
    nextEstimatedJackpotText.text = draw.nextJackpot
    val drawTime = draw.drawTime ?: return
    countdown = viewLifecycleOwner.lifecycleScope.launch {
      // Ticks once a second until a later cancel or the end of the view lifecycle stops the
      // coroutine.
      while (isActive) {
        showTimeLeft(drawTime)
        delay(1.seconds)
      }
    }
  }

  /** Days, hours, minutes and seconds until the draw; all zero once it has begun. */
  private fun showTimeLeft(drawTime: Date) {
    // Clamped at zero, so a past draw shows 00 in every unit instead of negative numbers.
    val left = (drawTime.time - System.currentTimeMillis()).coerceAtLeast(0)
    bindingOrNull?.apply {
      // Days are not wrapped and can exceed two digits; the smaller units are remainders. Example:
      // 90,061,000 ms left gives toDays 1, toHours 25 % 24 = 1, toMinutes 1501 % 60 = 1 and
      // toSeconds 90061 % 60 = 1.
      daysText.text = "%02d".format(TimeUnit.MILLISECONDS.toDays(left))
      hoursText.text = "%02d".format(TimeUnit.MILLISECONDS.toHours(left) % 24)
      minutesText.text = "%02d".format(TimeUnit.MILLISECONDS.toMinutes(left) % 60)
      secondsText.text = "%02d".format(TimeUnit.MILLISECONDS.toSeconds(left) % 60)
    }
  }

  private fun HomeFragmentBinding.bindBanners(banners: List<ValueHolder>) {
    // One indicator per banner; an empty list gives no indicators and an empty pager.
    bannerIndicatorContainer.populateIndicators(banners.size)
    bannerVP.adapter = RecyclerAdapterBuilder<ValueHolder>().apply {
      items(banners.toMutableList())
      createViewHolder { parent, _ ->
        InboxViewHolder(BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
      }
      bindHolder { holder, position ->
        val binding = (holder as InboxViewHolder<*>).binding as BannerItemBinding
        // The request is tied to the view lifecycle, so Coil does not keep loading past the view's
        // destruction.
        binding.image.load(items[position].value) {
          lifecycle(viewLifecycleOwner)
        }
      }
    }.build()
    bannerVP.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // Selects only the child at the page's index, which relies on the container holding
        // exactly banners.size indicators in page order.
        bannerIndicatorContainer.children.forEachIndexed { index, view -> view.isSelected = index == position }
      }
    })
    bannerVP.setupAsAutoScrollBanner(3.seconds)
  }

  private fun SocialLinksBinding.bindSocialLinks(links: List<SocialLink>) {
    // Keeps the layout's Flow and drops icons of an earlier render.
    root.children.filter { it !is Flow }.toList().forEach { root.removeView(it) }
    // Each link becomes a freshly inflated item view with a new id, and the ids are collected in
    // link order.
    val ids = links.map { link ->
      val itemBinding = SocialLinkItemBinding.inflate(layoutInflater, root, false)
      itemBinding.linkButton.load(link.iconUrl) {
        lifecycle(viewLifecycleOwner)
      }
      itemBinding.linkButton.contentDescription = link.description
      itemBinding.linkButton.setOnClickListener {
        try {
          // A link without a url does nothing; with no app able to open it, the error is only
          // printed.
          link.url?.let { openUrlInBrowser(it) }
        } catch (e: ActivityNotFoundException) {
          e.printStackTrace()
        }
      }
      // Flow refers to its children by id, so each item needs a unique id before it is added.
      itemBinding.root.id = View.generateViewId()
      root.addView(itemBinding.root)
      itemBinding.root.id
    }
    // Replaces the Flow's id list, so it lays out exactly the icons added in this call, in link
    // order.
    socialLinksFlow.referencedIds = ids.toIntArray()
  }
}
