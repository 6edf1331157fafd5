/*
 * Builds the navigation direction to the PDF screen, carrying an order number and slug as
 * arguments.
 */
package com.ixvadex.lotojordan.features.account

import android.os.Bundle
import com.ixvadex.lotojordan.R
import androidx.navigation.NavDirections

class PdfFragmentDirections {

    private data class ActionMyAccountHistoryToPDFFragment(
        val orderNumber: String,
        val orderSlug: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_myAccountHistory_to_PDF_Fragment

        /**
         * A fresh Bundle is built on every read. The keys orderNumber and orderSlug must match the
         * names the PDF screen's navArgs read.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("orderNumber", orderNumber)
                putString("orderSlug", orderSlug)
            }
    }

    public companion object Factory {
        public fun actionToPdfFragment(orderNumber: String, orderSlug: String): NavDirections =
            ActionMyAccountHistoryToPDFFragment(orderNumber, orderSlug)
    }
}
