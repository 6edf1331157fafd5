/*
 * Passes only when the spinner's selected item is an instance of the given class; the text passed
 * to validate is ignored.
 */
package app.validation2

import app.validation3.InputRule
import com.ixvadex.lotojordan.ui.spinner.MaterialSpinner
import java.lang.ref.WeakReference

class SpinnerTypeValidator<T>(
    picker: MaterialSpinner,
    private val clazz: Class<T>,
    private val errorMessage: String
) :
    InputRule<CharSequence> {


    override fun errorMessage() = errorMessage

    private val spinner = WeakReference(picker)

    override suspend fun validate(sequence: CharSequence): Boolean {
        // A cleared reference or no selection yields false.
        return spinner.get()?.selectedItem
            ?.let { clazz.isAssignableFrom(it.javaClass) }
            ?: false
    }
}
