/*
 * Binds the fragment_my_favorite layout, a ConstraintLayout root holding a RecyclerView and a
 * MaterialButton. inflate creates the tree and delegates to bind. bind returns a binding only when
 * both children are present, otherwise it throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvadex.lotojordan.R;

public final class MyFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.favoritesRV; the exception text uses that id name, not this field name.
   */
  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final MaterialButton playButton;

  private MyFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoritesRecyclerView, @NonNull MaterialButton playButton) {
    this.rootView = rootView;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating, and attachment happens below when
    // asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFavoriteBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // The recycler view is looked up before the play button, so when both are missing the message
    // names favoritesRV.
    missingId: {
      id = R.id.favoritesRV;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.playButton;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new MyFavoriteBinding((ConstraintLayout) rootView, favoritesRecyclerView, playButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
