/*
 * Open RecyclerView holder type that ListItemScope adapters create and bind.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
