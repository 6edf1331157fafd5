/*
 * Wraps the contact-us layout, rooted in a ScrollView, in a holder of typed references: a
 * RecyclerView and a nested SocialLinksBinding for the included social links block. inflate builds
 * the view tree and passes it to bind. bind resolves each child by id in a fixed order and either
 * returns the holder or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvadex.lotojordan.R;

public final class ContactUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView contactUsList;

  @NonNull
  public final SocialLinksBinding socialLinks;

  private ContactUsBinding(@NonNull final ScrollView rootView,
      @NonNull final RecyclerView contactUsList, @NonNull final SocialLinksBinding socialLinks) {
    this.rootView = rootView;
    this.contactUsList = contactUsList;
    this.socialLinks = socialLinks;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Giving the inflater the parent but passing false lets it build layout params suited to that
    // parent without attaching the view. Attaching happens below only on request, so parent must
    // not be null when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.contactUsRV;
      // The id is contactUsRV, not the field name, so a failure here is reported as contactUsRV.
      final RecyclerView contactUsList = ViewBindings.findChildViewById(rootView, id);
      if (contactUsList == null) {
        break missingId;
      }

      id = R.id.socialLinksBinding;
      final View socialLinks = ViewBindings.findChildViewById(rootView, id);
      if (socialLinks == null) {
        break missingId;
      }
      // The included block is found as a plain View and only then wrapped by
      // SocialLinksBinding.bind, so its contents are reached through socialLinks.
      final SocialLinksBinding socialLinksBinding = SocialLinksBinding.bind(socialLinks);

      return new ContactUsBinding((ScrollView) rootView, contactUsList, socialLinksBinding);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
