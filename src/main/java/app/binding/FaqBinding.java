/*
 * Wraps the FAQ layout, rooted in a ConstraintLayout, in a holder of a RecyclerView and a nested
 * SocialLinksBinding. inflate produces the tree and delegates to bind. bind requires both children
 * and throws on the first missing one, so a returned FaqBinding always has non-null fields.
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

import com.ixvadex.lotojordan.R;

public final class FaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SocialLinksBinding socialLinks;

  private FaqBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final SocialLinksBinding socialLinks) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.socialLinks = socialLinks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated without attaching, so the optional addView below decides attachment.
    // The parent still supplies layout params, and it must be non-null if attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.socialLinksBinding;
      // The included block is found as a plain View under the id socialLinksBinding and only then
      // handed to SocialLinksBinding.bind to get its typed wrapper.
      final View socialLinks = ViewBindings.findChildViewById(rootView, id);
      if (socialLinks == null) {
        break missingId;
      }
      final SocialLinksBinding socialLinksBinding = SocialLinksBinding.bind(socialLinks);

      return new FaqBinding((ConstraintLayout) rootView, recyclerView, socialLinksBinding);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
