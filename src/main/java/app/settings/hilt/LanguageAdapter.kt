/*
 * Supplies language names to a single-choice list and restyles each row's text after the framework
 * inflates it, using the same font rule for the collapsed view and the dropdown rows.
 */
package app.settings.hilt

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.ixvadex.lotojordan.R

/**
 * ArrayAdapter for language names that uses font_main_ckb for the entry at position 2
 * and font_main for the others.
 */
class LanguageAdapter(
    context: Context,
    languages: Array<String>
) : ArrayAdapter<String>(context, android.R.layout.select_dialog_singlechoice, languages) {

    /**
     * Dropdown rows use the same row layout as the main view, so both expose the text1 TextView
     * looked up below.
     */
    init {
        setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = super.getDropDownView(position, convertView, parent)
        // The safe call skips styling when a row has no text1; the font is set on every call
        // because recycled rows keep the typeface of their previous position.
        view.findViewById<TextView>(android.R.id.text1)?.apply {
            typeface = ResourcesCompat.getFont(
                parent.context,
                if (position == 2) R.font.font_main_ckb else R.font.font_main
            )
        }
        return view
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = super.getView(position, convertView, parent)
        view.findViewById<TextView>(android.R.id.text1)?.apply {
            typeface = ResourcesCompat.getFont(
                parent.context,
                if (position == 2) R.font.font_main_ckb else R.font.font_main
            )
        }
        return view
    }
}
