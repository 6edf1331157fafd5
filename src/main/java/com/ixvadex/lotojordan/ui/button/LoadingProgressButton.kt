/*
 * Switches a Material button between its normal look and a loading look by swapping the text for
 * an indeterminate circular drawable used as the icon. The drawable is built lazily once and then
 * reused. The label is saved only on the first showLoading of a loading run, so repeated calls
 * keep the real text.
 */
package com.ixvadex.lotojordan.ui.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

/**
 * Button with a loading state: while loading it is disabled and shows a progress indicator in
 * place of its text; [showValue] or [resetButton] bring it back.
 */
class LoadingProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    var isLoading: Boolean = false
        private set

    /**
     * The text shown before loading started, restored by [resetButton].
     */
    private var textBeforeLoading: CharSequence = ""

    private val progress by lazy {
        IndeterminateDrawable.createCircularDrawable(context, CircularProgressIndicatorSpec(context, null))
    }

    fun showLoading() {
        // A second call while loading must not overwrite the saved label with the empty text.
        if (!isLoading) textBeforeLoading = text
        isLoading = true
        isEnabled = false
        text = ""
        // The icon sits at the text start; with the text empty, the spinner is the button's only
        // content.
        iconGravity = ICON_GRAVITY_TEXT_START
        progress.setVisible(true, true)
        icon = progress
    }

    fun showValue(value: CharSequence) {
        isLoading = false
        // The spinner's animation runs until its drawable is hidden, not when it leaves the button.
        progress.setVisible(false, false)
        icon = null
        text = value
        isEnabled = true
    }

    fun resetButton() {
        // Does nothing unless the button is loading, so it never replaces a value already set by
        // showValue.
        if (isLoading) showValue(textBeforeLoading)
    }
}
