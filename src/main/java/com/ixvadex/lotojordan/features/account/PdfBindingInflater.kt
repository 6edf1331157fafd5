/*
 * Adapts FragmentPdfBinding.inflate to a plain three-argument function type, so it can be passed
 * as a value to the shared binding inflation helper.
 */
package com.ixvadex.lotojordan.features.account

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentPdfBinding

internal object PdfBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> FragmentPdfBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentPdfBinding.inflate(inflater, parent, attachToParent)
}
