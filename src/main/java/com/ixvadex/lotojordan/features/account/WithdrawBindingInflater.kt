/*
 * Wraps FragmentWithdrawFundsBinding.inflate as a three-argument function value, so the withdraw
 * screen can hand it to the shared binding inflation helper.
 */
package com.ixvadex.lotojordan.features.account

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentWithdrawFundsBinding

internal object WithdrawBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> FragmentWithdrawFundsBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentWithdrawFundsBinding.inflate(inflater, parent, attachToParent)

}
