/*
 * View binding for a layout whose root is the list itself; inflate inflates detached and may
 * attach, then bind casts the root and stores that one reference twice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvadex.lotojordan.R;

/**
 * Views of the inbox list screen: the layout is a single RecyclerView, so the root and the
 * recyclerView field are the same object.
 */
public final class FragmentInboxBinding implements ViewBinding {
  /**
   * Typed as RecyclerView rather than View, so getRoot returns the list without a cast.
   */
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which inflate also goes through.
   */
  private FragmentInboxBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    // With attachToParent false a null parent is accepted; inflate then only skips the parent's
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind ignores the parent, so the same binding results whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so this null check is the only validation, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup; the root itself is cast, so the layout's root must be a RecyclerView
    // or this throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentInboxBinding((RecyclerView) rootView, recyclerView);
  }
}
