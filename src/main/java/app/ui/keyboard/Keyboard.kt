/*
 * Asks InputMethodManager to hide the keyboard, using the window token of the fragment's view.
 */
package app.ui.keyboard

import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard shown for this fragment's window, if any.
 */
fun Fragment.hideKeyboard() {
    // With no view or no window token there is nothing to hide, so the function returns.
    val windowToken = view?.windowToken ?: return
    context?.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
}
