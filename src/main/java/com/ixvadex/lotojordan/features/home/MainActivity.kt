/*
 * Hosts the main navigation graph and keeps the bottom bar, centre play button and toolbar in step
 * with the current destination. Menu providers are kept in a local list, and every add or remove
 * rebuilds the toolbar's action menu from all of them once a binding exists. Providers added with
 * an owner are removed when that owner is destroyed, through a holder that owns the lifecycle
 * observer. On creation it sets the binding and wires navigation, then runs the player id update
 * in a coroutine and only prints any failure.
 */
package com.ixvadex.lotojordan.features.home

import android.os.Bundle
import androidx.core.view.MenuProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import app.navigation.topLevelDestinationIds
import com.ixvadex.lotojordan.R
import app.binding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import features.home.domain.UpdatePlayerIdUseCase
import javax.inject.Inject
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@AndroidEntryPoint
class MainActivity : BindingActivity<ActivityMainBinding>() {

  @Inject lateinit var updatePlayerIdUseCase: UpdatePlayerIdUseCase

  /**
   * Resolved on first use, after the nav host exists. A destination counts as top level only when
   * its id is in this list.
   */
  private val navigationMenuIds: List<Int> by lazy {
    binding.bottomNavigationView.menu.topLevelDestinationIds(
      findNavController(R.id.nav_host_main).graph
    )
  }

  private val menuProviders = mutableListOf<MenuProvider>()
  private val providerObservers = mutableMapOf<MenuProvider, LifecycleObserverBinding>()

  /**
   * An observer left from an earlier registration of the same provider is detached first. As a
   * result, only the latest owner's ON_DESTROY removes the provider.
   */
  override fun addMenuProvider(provider: MenuProvider, owner: LifecycleOwner) {
    addMenuProvider(provider)
    providerObservers.remove(provider)?.detach()
    val observer = LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_DESTROY) removeMenuProvider(
        provider
      )
    }
    providerObservers[provider] = LifecycleObserverBinding(owner.lifecycle, observer)
  }

  override fun addMenuProvider(provider: MenuProvider) {
    menuProviders.add(provider)
    invalidateMenuItems()
  }

  override fun removeMenuProvider(provider: MenuProvider) {
    menuProviders.remove(provider)
    providerObservers.remove(provider)?.detach()
    invalidateMenuItems()
  }

  /**
   * The first clear empties the menu at once if a binding exists. The coroutine then yields until
   * a binding is set and rebuilds the menu from scratch, so providers added before setBinding
   * still appear. Clicks go to the providers in order until one reports the item as handled.
   */
  private fun invalidateMenuItems() {
    bindingOrNull?.toolbarLayout?.actionMenuView?.menu?.clear()
    lifecycleScope.launch {
      while (isActive && bindingOrNull == null) {
        yield()
      }

      bindingOrNull?.apply {
        val toolbar = toolbarLayout.actionMenuView
        val menu = toolbar.menu
        toolbarLayout.actionMenuView.menu.clear()
        for (provider in menuProviders) {
          provider.onCreateMenu(menu, menuInflater)
          provider.onPrepareMenu(menu)
        }

        toolbar.setOnMenuItemClickListener { menuItem ->
          menuProviders.any { it.onMenuItemSelected(menuItem) }
        }
      }
    }
  }

  private fun updateBottomBar(destination: NavDestination) {
    bindingOrNull?.apply {
      val destinationId = destination.id
      // The bottom bar and the play button show only on top-level destinations, and the play
      // button is marked selected only on home.
      bottomNavigationView.isVisible = destinationId in navigationMenuIds
      tabPlayButton.isVisible = destinationId in navigationMenuIds
      tabPlayButton.isSelected = destinationId == R.id.homeFragment
      if (destinationId == R.id.loginFragment) {
        toolbarLayout.root.isGone = true
      } else {
        toolbarLayout.root.isVisible = true

      }
      if (destinationId in navigationMenuIds) {
        toolbarLayout.backButton.isGone = true
      } else {
        toolbarLayout.backButton.isVisible = true
      }

      toolbarLayout.topBarText.text = destination.label
    }
  }

  private fun navigateToHome() {
    val navController = findNavController(
      R.id.nav_host_main
    )
    // The play button goes home by popping back to the start destination. The start destination is
    // kept and the popped state is saved, while single-top and restore state avoid a second home
    // copy.
    val popUpOptions = NavOptions.Builder()
      .setLaunchSingleTop(true)
      .setRestoreState(true)

    popUpOptions.apply {
      setEnterAnim(R.animator.nav_default_enter_anim)
        .setExitAnim(R.animator.nav_default_exit_anim)
        .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
        .setPopExitAnim(R.animator.nav_default_pop_exit_anim)
      setPopUpTo(navController.graph.findStartDestination().id, false, true)
    }
    val navOptions = popUpOptions.build()

    try {
      navController.navigate(
        R.id.homeFragment, null, navOptions
      )
    } catch (ex: IllegalArgumentException) {
      // Ignored when home can't be reached from the current graph
    }
  }

  private fun setupNavigation() {
    val navController = findNavController(
      R.id.nav_host_main
    )
    with(binding.bottomNavigationView) {
      itemIconTintList = null
      setupWithNavController(navController)
      // Reselecting the current tab does nothing
      setOnItemReselectedListener { }
    }

    navController.addOnDestinationChangedListener { _, destination, _ ->
      updateBottomBar(destination)
    }
    bindingOrNull?.apply {
      tabPlayButton.setOnClickListener {
        navigateToHome()
      }
      toolbarLayout.backButton.setOnClickListener {
        onBackPressedDispatcher.onBackPressed()
      }
    }

  }

  /**
   * On the withdraw funds screen, up is routed through the back dispatcher so its registered
   * callbacks run; elsewhere the nav controller handles up.
   */
  override fun onSupportNavigateUp(): Boolean {
    val navController =
      findNavController(R.id.nav_host_main)

    return when (navController.currentDestination?.id) {
      R.id.withdrawFundsFragment -> {
        onBackPressedDispatcher.onBackPressed()
        true
      }

      else -> navController.navigateUp()

    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setBinding(ActivityMainBinding.inflate(layoutInflater))
    setupNavigation()
    lifecycleScope.launch {
      try {
        // The call runs in the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        updatePlayerIdUseCase.execute(Unit)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * Pairs one observer with one lifecycle, registering it on construction and unregistering it in
   * detach. Because detach clears the reference, it may be called only once.
   */
  private class LifecycleObserverBinding(
    private val mLifecycle: Lifecycle,
    observer: LifecycleEventObserver
  ) {
    private var observer: LifecycleEventObserver? = observer

    init {
      mLifecycle.addObserver(observer)
    }

    fun detach() {
      mLifecycle.removeObserver(observer!!)
      observer = null
    }

  }
}
