/*
 * Holds typed references to the header text view, submit button and username input layout of the
 * forgot-password verification screen, all found under a ConstraintLayout root. Callers get an
 * instance from inflate, which builds the layout and passes its root to bind, or from bind
 * directly with a root they already have. bind is the only caller of the private constructor, so
 * every instance holds all three views non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.lotojordan.R;

/**
 * View binding structure for the <i>res/layout/fragment_forgot_password_verification.xml</i>.
 */
public final class ForgotPasswordVerificationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView header;

    public final MaterialButton submitButton;

    public final TextInputLayout username;

    private ForgotPasswordVerificationBinding(ConstraintLayout rootView, TextView header, MaterialButton submitButton, TextInputLayout username) {
        this.rootView = rootView;
        this.header = header;
        this.submitButton = submitButton;
        this.username = username;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the three children in a fixed order and stops at the first one not found. id keeps
     * that lookup's value, so with header present but submitButton absent, the exception names the
     * submitButton resource.
     */
    public static ForgotPasswordVerificationBinding bind(View rootView) {
        int id;
        id = R.id.header;
        TextView header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = R.id.username;
                TextInputLayout username = ViewBindings.findChildViewById(rootView, id);
                if (username != null) {
                    // The cast throws ClassCastException if the root is not a ConstraintLayout.
                    return new ForgotPasswordVerificationBinding((ConstraintLayout) rootView, header, submitButton, username);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ForgotPasswordVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_forgot_password_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
