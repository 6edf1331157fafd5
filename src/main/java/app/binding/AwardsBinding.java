/*
 * Holds typed references to the views of the fragment_awards layout. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up the list and the message text by ID
 * and wraps them with the ConstraintLayout root. Callers use the public final fields for the
 * children and getRoot for the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvadex.lotojordan.R;

public final class AwardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView awardsList;

  @NonNull
  public final TextView messageText;

  private AwardsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView awardsList,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.awardsList = awardsList;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters and inflate returns the
    // layout's own root, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_awards, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardsBinding bind(@NonNull View rootView) {
    // Breaks out at the first required child view that is missing.
    int id;
    missingId: {
      // The awardsList field is filled from the ID awardsRV, so the field name and the layout ID
      // differ.
      id = R.id.awardsRV;
      RecyclerView awardsList = ViewBindings.findChildViewById(rootView, id);
      if (awardsList == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new AwardsBinding((ConstraintLayout) rootView, awardsList, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
