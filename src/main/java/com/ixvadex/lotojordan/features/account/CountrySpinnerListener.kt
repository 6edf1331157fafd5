/*
 * Keeps the phone calling-code spinner on the same row as the chosen country of birth. This relies
 * on both adapters listing the same countries in the same order.
 */
package com.ixvadex.lotojordan.features.account

import android.view.View
import app.binding.MyProfileBinding
import com.ixvadex.lotojordan.ui.spinner.MaterialSpinner
import com.ixvadex.lotojordan.ui.spinner.OnSpinnerItemSelectedListener

internal class CountrySpinnerListener(private val binding: MyProfileBinding) : OnSpinnerItemSelectedListener {
    override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
        binding.countrySpinner.setSelection(position)
    }

    override fun onNothingSelected(parent: MaterialSpinner) {}
}
