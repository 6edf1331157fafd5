/*
 * Builds the navigation action from the inbox list to the details screen, carrying one InboxDTO
 * under the "item" key. The companion factory wraps the item in a private NavDirections data
 * class, whose arguments bundle is rebuilt on each read.
 */
package com.ixvadex.lotojordan.features.inbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.data.api.dto.InboxDTO
import java.io.Serializable

class InboxFragmentDirections private constructor() {
  private data class ActionInboxFragmentToInboxDetailsFragment(
    val item: InboxDTO
  ) : NavDirections {
    override val actionId: Int = R.id.action_inboxFragment_to_inboxDetailsFragment

    override val arguments: Bundle
      @Suppress("UNCHECKED_CAST")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable; implementing neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(InboxDTO::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InboxDTO::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(InboxDTO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToInboxDetailsFragment(item: InboxDTO): NavDirections =
        ActionInboxFragmentToInboxDetailsFragment(item)
  }
}
