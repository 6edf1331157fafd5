/*
 * Binds the single required Flow helper inside a ConstraintLayout root. It has no inflate method
 * and is built only through bind, which the other bindings call on the view they find under the
 * socialLinksBinding ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvadex.lotojordan.R;

public final class SocialLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow socialLinksFlow;

  private SocialLinksBinding(@NonNull ConstraintLayout rootView, @NonNull Flow socialLinksFlow) {
    this.rootView = rootView;
    this.socialLinksFlow = socialLinksFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLinksBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block: a missing socialLinksFlow throws at once
    // with its resource name, and a root that is not a ConstraintLayout fails at the cast on the
    // return.
    int id = R.id.socialLinksFlow;
    Flow socialLinksFlow = ViewBindings.findChildViewById(rootView, id);
    if (socialLinksFlow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SocialLinksBinding((ConstraintLayout) rootView, socialLinksFlow);
  }
}
