package com.ixvadex.lotojordan.features.account

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentPdfBinding

/**
 * Passed to inflateWithBinding; the arguments are forwarded unchanged to
 * FragmentPdfBinding.inflate.
 */
internal object PdfBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> FragmentPdfBinding {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
        FragmentPdfBinding.inflate(p1, p2, p3)
}
