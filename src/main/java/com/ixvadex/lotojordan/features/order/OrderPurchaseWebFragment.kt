/*
 * Two seconds after its view starts, this screen shows a dialog that the user cannot cancel. Both
 * buttons pop back to the home destination. "Play more grids" then also opens the new-grid screen.
 */
package com.ixvadex.lotojordan.features.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixvadex.lotojordan.R
import app.binding.OrderPurchaseWebBinding
import app.base.InjectableFragment
import ui.dialog.ButtonDialogBuilder
import kotlinx.coroutines.delay
import app.base.inflateBinding

class OrderPurchaseWebFragment : InjectableFragment<OrderPurchaseWebBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateBinding(container, OrderPurchaseWebBinding::inflate, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted suspends while the view is below STARTED, so the 2000 ms delay stops
        // while the view is stopped; the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(2000)
            activity?.let {
                ButtonDialogBuilder(it).apply {
                    setMessage("")
                    setPositiveButton(R.string.play_more_grids) { _, _ ->
                        findNavController().apply {
                            // With inclusive set to false, home stays on the stack and the new
                            // grid screen is pushed on top of it.
                            popBackStack(R.id.homeFragment, false)
                            navigate(R.id.newGridFragment)
                        }
                    }
                    setNegativeButton(R.string.close) { _, _ ->
                        findNavController().apply {
                            popBackStack(R.id.homeFragment, false)
                        }
                    }
                    // Because the dialog cannot be cancelled, only its two buttons can close it.
                    setCancelable(false)
                    show()
                }
            }
        }
    }
}
