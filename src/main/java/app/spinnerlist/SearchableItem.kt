package app.spinnerlist

import com.ixvadex.lotojordan.ui.spinner.SpinnerMarkerN
import java.io.Serializable

open class SearchableItem : SpinnerMarkerN, Serializable {
    /** Returns true if the given `query` occurs in the entry, for filtering purposes. */
    open fun matches(query: String): Boolean = getLabel().contains(query, ignoreCase = true)

    /** Returns the label that identifies the entry. */
    open fun getLabel(): String = toString()
}
