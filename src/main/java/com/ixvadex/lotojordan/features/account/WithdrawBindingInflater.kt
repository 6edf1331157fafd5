package com.ixvadex.lotojordan.features.account

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentWithdrawFundsBinding

/**
 * Passed to inflateWithBinding; the arguments are forwarded unchanged to
 * FragmentWithdrawFundsBinding.inflate.
 */
internal object WithdrawBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> FragmentWithdrawFundsBinding {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
        FragmentWithdrawFundsBinding.inflate(p1, p2, p3)

}
