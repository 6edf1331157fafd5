/*
 * Turns a save click into a validator submit, using the fragment's view lifecycle scope.
 */
package com.ixvadex.lotojordan.features.account

import android.view.View
import androidx.lifecycle.lifecycleScope
import form.validation.FormValidator

internal class SaveClickAction(private val validator: FormValidator, private val fragment: MyProfileFragment) {
    fun onSaveClick(view: View) {
        validator.submit(fragment.viewLifecycleOwner.lifecycleScope)
    }
}
