/*
 * Binds a form under a ConstraintLayout root with a close button, a country MaterialSpinner, a
 * message text view, a phone number input layout and a submit button. inflate builds the layout
 * without attaching it, adds it to the parent only when asked, and then calls bind. bind resolves
 * all five children by id and is the only caller of the private constructor, so a returned binding
 * never holds a null view.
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
import com.ixvadex.lotojordan.ui.spinner.MaterialSpinner;

/**
 * View binding structure for the <i>res/layout/fragment_send_whatsapp_funds.xml</i>.
 */
public final class SendSolbeTorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton closeButton;

    public final MaterialSpinner countrySpinner;

    public final TextView messageText;

    public final TextInputLayout phoneNumberInput;

    public final MaterialButton submitButton;

    private SendSolbeTorBinding(ConstraintLayout rootView, MaterialButton closeButton, MaterialSpinner countrySpinner, TextView messageText, TextInputLayout phoneNumberInput, MaterialButton submitButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.countrySpinner = countrySpinner;
        this.messageText = messageText;
        this.phoneNumberInput = phoneNumberInput;
        this.submitButton = submitButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups follow the order closeButton, countrySpinner, messageText, phoneNumberInput,
     * submitButton. id is overwritten just before each one, so after a failure it still holds the
     * id that failed. For example, with closeButton and countrySpinner found but messageText
     * absent, it is R.id.messageText.
     */
    public static SendSolbeTorBinding bind(View rootView) {
        int id;
        id = R.id.closeButton;
        MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.countrySpinner;
            MaterialSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner != null) {
                id = R.id.messageText;
                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    id = R.id.phoneNumberInput;
                    TextInputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
                    if (phoneNumberInput != null) {
                        id = R.id.submitButton;
                        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
                        if (submitButton != null) {
                            return new SendSolbeTorBinding((ConstraintLayout) rootView, closeButton, countrySpinner, messageText, phoneNumberInput, submitButton);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name points the exception at
        // the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The parent is passed to inflate only for layout parameters. Attaching is done here with
     * addView so bind always receives the new root rather than the parent.
     */
    public static SendSolbeTorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_send_whatsapp_funds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
