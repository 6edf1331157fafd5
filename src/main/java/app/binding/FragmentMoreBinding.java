/*
 * Binds the "more" screen layout: a ScrollView root holding seven MaterialCardView entries that
 * are exposed as public fields. inflate always inflates detached, adds the root to the parent only
 * on request, and then calls bind. bind looks up each card by id in a fixed order and throws,
 * naming the first one it cannot find. Only the three-argument inflate is provided, so callers
 * always pass a parent argument, which may be null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView aboutUsLayout;

  @NonNull
  public final MaterialCardView contactUsLayout;

  @NonNull
  public final MaterialCardView faqsLayout;

  @NonNull
  public final MaterialCardView getSupportLayout;

  @NonNull
  public final MaterialCardView howToPlayLayout;

  @NonNull
  public final MaterialCardView privacyLayout;

  @NonNull
  public final MaterialCardView termsOfUseLayout;

  private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull MaterialCardView aboutUsLayout,
      @NonNull MaterialCardView contactUsLayout, @NonNull MaterialCardView faqsLayout,
      @NonNull MaterialCardView getSupportLayout, @NonNull MaterialCardView howToPlayLayout,
      @NonNull MaterialCardView privacyLayout, @NonNull MaterialCardView termsOfUseLayout) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.contactUsLayout = contactUsLayout;
    this.faqsLayout = faqsLayout;
    this.getSupportLayout = getSupportLayout;
    this.howToPlayLayout = howToPlayLayout;
    this.privacyLayout = privacyLayout;
    this.termsOfUseLayout = termsOfUseLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent with attachToParent false gives a detached root, and its XML layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater never attaches and addView below is the
    // only place the root joins the parent. That call needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labeled block. A break leaves id holding the failed id, and because lookups run in field
    // order, the exception names aboutUsLayout first when several cards are absent.
    missingId: {
      id = R.id.aboutUsLayout;
      MaterialCardView aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.contactUsLayout;
      MaterialCardView contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        break missingId;
      }

      id = R.id.faqsLayout;
      MaterialCardView faqsLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqsLayout == null) {
        break missingId;
      }

      id = R.id.getSupportLayout;
      MaterialCardView getSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (getSupportLayout == null) {
        break missingId;
      }

      id = R.id.howToPlayLayout;
      MaterialCardView howToPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToPlayLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      MaterialCardView privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.termsOfUseLayout;
      MaterialCardView termsOfUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseLayout == null) {
        break missingId;
      }

      // The root is cast only after every card is found, so a root that is not a ScrollView fails
      // here with a ClassCastException.
      return new FragmentMoreBinding((ScrollView) rootView, aboutUsLayout, contactUsLayout,
          faqsLayout, getSupportLayout, howToPlayLayout, privacyLayout, termsOfUseLayout);
    }
    // Resolves the stored id to its resource name so the message says which card the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
