/*
 * Screen listing paged account history. It observes the view model's Result stream, starts the
 * load, and binds each page into a RecyclerView whose adapter asks for more pages and opens a PDF
 * screen for a tapped item. A local flag tracks whether results still go to the full-screen
 * loading view or, once data is on screen, to a progress dialog and snackbars.
 */
package com.ixvadex.lotojordan.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixvadex.lotojordan.R
import app.account.AccountHistoryAdapter
import app.account.AccountHistoryFragmentBase
import app.account.AccountHistoryViewModel
import app.di.Result
import app.model.AccountHistory
import app.model.PagedResult
import app.base.inflateBinding
import app.binding.FragmentAccountHistoryBinding

class AccountHistoryFragment : AccountHistoryFragmentBase<FragmentAccountHistoryBinding>() {

    private val viewModel: AccountHistoryViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(container, FragmentAccountHistoryBinding::inflate, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // whether the full-screen loading/error state is in use
        var loadingState = true

        viewModel.history.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Idle -> {
                    // Idle with a value means data is on screen and more is loading. For example,
                    // with page 1 shown, the list is bound and a dialog covers the next request,
                    // and the flag sends later results to the dialog and snackbars.
                    if (result.value != null) {
                        hideLoading()
                        loadingState = false
                        bindingOrNull?.bindState(result.value)
                        showProgressDialog(getString(R.string.loading_))
                    } else {
                        // Nothing to show yet, so the full-screen loading view is used, and the
                        // flag is set back on.
                        showLoading()
                        loadingState = true
                    }
                }
                is Result.Success -> {
                    // Closes whichever indicator the Idle branch opened.
                    if (loadingState) {
                        hideLoading()
                    } else {
                        dismissProgressDialog()
                    }
                    bindingOrNull?.bindState(result.value)
                }
                is Result.Failure -> {
                    if (loadingState) {
                        // A retry button is offered only when the failure carries an action.
                        if (result.action != null) {
                            showLoadingMessageWithAction(
                                result.message,
                                getString(R.string.retry),
                                result.action
                            )
                        } else {
                            showLoadingMessage(result.message)
                        }
                    } else {
                        dismissProgressDialog()

                        if (result.action != null) {
                            showSnackbarWithAction(
                                result.message,
                                getString(R.string.retry),
                                result.action
                            )
                        } else {
                            showSnackbar(result.message)
                        }
                    }
                }
                else -> Unit
            }
        }

        viewModel.loadHistory()
    }

    private fun FragmentAccountHistoryBinding.bindState(value: PagedResult<AccountHistory>) {
        // An existing adapter is reused and given the new page. Only the first
        // bind creates one, with callbacks for loading more and opening an item.
        val adapter = (historyRV.adapter as? AccountHistoryAdapter)?.apply { page = value }
            ?: AccountHistoryAdapter(
                value,
                { viewModel.loadMore(it) },
                { historyItem ->
                    findNavController().navigate(
                        PdfFragmentDirections.actionToPdfFragment(historyItem.orderNumber, historyItem.slug)
                    )
                }
            )

        // The adapter is assigned after the list is submitted, so the first bind, when historyRV
        // has no adapter yet, still attaches it.
        adapter.submitList(value.toList())
        historyRV.adapter = adapter
    }

}
