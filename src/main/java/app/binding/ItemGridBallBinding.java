/*
 * Binds the grid ball item layout, a ConstraintLayout root holding one ImageView. bind looks that
 * image up by id and throws an exception naming it if it is absent, and inflate builds the layout
 * before calling bind.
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

public final class ItemGridBallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ballImageView;

  private ItemGridBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ballImageView) {
    this.rootView = rootView;
    this.ballImageView = ballImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the root is added to parent immediately, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static ItemGridBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBallBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ballImageView;
      ImageView ballImageView = ViewBindings.findChildViewById(rootView, id);
      if (ballImageView == null) {
        break missingId;
      }

      // Only one lookup precedes this, so a failure message can name only ballImageView; a root
      // that is not a ConstraintLayout fails here with a ClassCastException.
      return new ItemGridBallBinding((ConstraintLayout) rootView, ballImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
