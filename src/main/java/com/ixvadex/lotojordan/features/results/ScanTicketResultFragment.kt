/*
 * Shows the outcome of scanning a ticket. It takes the code from its navigation arguments, hands
 * it to the scan view model, and renders whichever ticket summary the view model publishes. A
 * simple summary fills the lose layout, and a summary with an amount fills the win layout. Each
 * path hides the other layout, so only one is visible at a time. The view-results button then
 * opens previous results for the shown ticket's draw number.
 */
package com.ixvadex.lotojordan.features.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ScanTicketResultBinding
import app.base.inflateBinding
import app.model.TicketSummary.SimpleTicketSummary
import app.model.TicketSummary.TicketSummaryWithAmount
import app.base.InjectableFragment
import results.ScanTicketResultArgs
import results.ScanViewModel
import app.ui.binding.throttleClick
import app.lifecycle.observe
import androidx.fragment.app.viewModels

class ScanTicketResultFragment :
    InjectableFragment<ScanTicketResultBinding>() {

    private val scanTicketViewModel: ScanViewModel by viewModels()

    private val args: ScanTicketResultArgs by navArgs()

    /**
     * Used for a summary without an amount. Only the ticket number and the two titles are shown,
     * since this type supplies no date or amount here.
     */
    private fun showResultHeader(binding: ScanTicketResultBinding, ticket: SimpleTicketSummary) {
        binding.winLayout.root.isVisible = false
        binding.loseLayout.root.isVisible = true
        binding.loseLayout.run {
            ticketNumber.text = ticket.ticketNumber
            firstTitle.text = ticket.label
            secondTitle.text = ticket.detail
        }
    }

    /**
     * Used for a summary with an amount. It also fills the draw number, the formatted date and the
     * amount.
     */
    private fun showResultDetails(
        binding: ScanTicketResultBinding,
        ticket: TicketSummaryWithAmount
    ) {
        binding.winLayout.root.isVisible = true
        binding.loseLayout.root.isVisible = false
        binding.winLayout.run {
            drawNumber.text = ticket.drawNumber
            ticketNumber.text = ticket.ticketNumber
            dateText.text = ticket.dateFormatted
            amountText.text = ticket.amountFormatted
            firstTitle.text = ticket.label
            secondTitle.text = ticket.detail
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBinding(container, ScanTicketResultBinding::inflate, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before scan() is started at the end of this method. Results
        // that arrive while no view binding exists are skipped through bindingOrNull.
        observe(scanTicketViewModel.scanResult) { ticket ->
            bindingOrNull?.let { binding ->
                when (ticket) {
                    is SimpleTicketSummary -> showResultHeader(binding, ticket)
                    is TicketSummaryWithAmount -> showResultDetails(binding, ticket)
                }

                // The listener is set again on every emission. It therefore always navigates with
                // the draw number of the most recent ticket.
                binding.viewResultsButton.throttleClick { _ ->
                    findNavController().navigate(
                        ScanTicketResultFragmentDirections.toPreviousResults(
                            drawNumber = ticket.drawNumber
                        )
                    )
                }
            }
        }
        // Scanning starts on every view creation. A recreated view therefore scans the same code
        // again.
        scanTicketViewModel.scan(args.code)
    }
}
