/*
 * Gives typed access to fragment_terms_of_use, a ScrollView holding the included social-links
 * layout, a card container and a text view. inflate builds the layout detached, attaches it to the
 * parent if asked, then calls bind. bind resolves the three IDs in order and creates the binding
 * only if all are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;

public final class TermsOfUseFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SocialLinksBinding socialLinksBinding;

  @NonNull
  public final MaterialCardView termsContainer;

  @NonNull
  public final TextView termsText;

  private TermsOfUseFragmentBinding(@NonNull ScrollView rootView,
      @NonNull SocialLinksBinding socialLinksBinding,
      @NonNull MaterialCardView termsContainer, @NonNull TextView termsText) {
    this.rootView = rootView;
    this.socialLinksBinding = socialLinksBinding;
    this.termsContainer = termsContainer;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsOfUseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind later casts to ScrollView.
    View root = inflater.inflate(R.layout.fragment_terms_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsOfUseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is looked up first here, so a layout missing both it and termsText reports
      // socialLinksBinding.
      id = R.id.socialLinksBinding;
      View socialLinksBinding = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksBinding == null) {
        break missingId;
      }
      // The nested bind runs before termsContainer and termsText are checked, so a missing
      // socialLinksFlow is reported even if those views are absent too.
      SocialLinksBinding binding_socialLinksBinding = SocialLinksBinding.bind(socialLinksBinding);

      id = R.id.termsContainer;
      MaterialCardView termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      return new TermsOfUseFragmentBinding((ScrollView) rootView, binding_socialLinksBinding,
          termsContainer, termsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
