/*
 * Binds the item_ball layout, a ConstraintLayout holding one ImageView. inflate creates the tree
 * and forwards the root to bind. bind fails with the id's resource name if the image view is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvadex.lotojordan.R;

public final class BallItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ballImageView;

  private BallItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ballImageView) {
    this.rootView = rootView;
    this.ballImageView = ballImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BallItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ballImageView;
      // findChildViewById searches below rootView, so an image view that is itself the root would
      // not match.
      ImageView ballImageView = ViewBindings.findChildViewById(rootView, id);
      if (ballImageView == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast.
      return new BallItemBinding((ConstraintLayout) rootView, ballImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
