/*
 * Binds a support request form under a ScrollView root. The form has name, email, phone and
 * message text input layouts, four MaterialSpinner pickers for country, gender, region and support
 * category, and a send button. inflate builds the layout detached, optionally adds it to the
 * parent, then passes the root to bind. bind resolves each child by resource id and builds the
 * binding only when all nine exist. Fields are public and final, so callers read the views
 * directly and none is reassigned after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.lotojordan.R;
import com.ixvadex.lotojordan.ui.spinner.MaterialSpinner;

/**
 * View binding structure for the <i>res/layout/fragment_get_support.xml</i>.
 */
public final class GetSupportBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot, which returns it typed as
     * ScrollView.
     */
    private final ScrollView rootView;

    public final MaterialSpinner countrySpinner;

    public final TextInputLayout emailInput;

    public final TextInputLayout fullNameInput;

    public final MaterialSpinner genderInput;

    public final TextInputLayout messageInput;

    public final TextInputLayout phoneNumberInput;

    public final MaterialSpinner regionInput;

    public final MaterialButton sendButton;

    public final MaterialSpinner supportCategoryInput;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private GetSupportBinding(ScrollView rootView, MaterialSpinner countrySpinner,
            TextInputLayout emailInput, TextInputLayout fullNameInput, MaterialSpinner genderInput,
            TextInputLayout messageInput, TextInputLayout phoneNumberInput,
            MaterialSpinner regionInput, MaterialButton sendButton,
            MaterialSpinner supportCategoryInput) {
        this.rootView = rootView;
        this.countrySpinner = countrySpinner;
        this.emailInput = emailInput;
        this.fullNameInput = fullNameInput;
        this.genderInput = genderInput;
        this.messageInput = messageInput;
        this.phoneNumberInput = phoneNumberInput;
        this.regionInput = regionInput;
        this.sendButton = sendButton;
        this.supportCategoryInput = supportCategoryInput;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Walks the nine ids in alphabetical field order, each nested inside the previous non-null
     * check, so the first absent view short-circuits the rest. For example, if countrySpinner and
     * emailInput exist but fullNameInput does not, id ends as R.id.fullNameInput and the later six
     * lookups never run.
     */
    public static GetSupportBinding bind(View rootView) {
        int id;
        id = R.id.countrySpinner;
        MaterialSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
        if (countrySpinner != null) {
            id = R.id.emailInput;
            TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput != null) {
                id = R.id.fullNameInput;
                TextInputLayout fullNameInput = ViewBindings.findChildViewById(rootView, id);
                if (fullNameInput != null) {
                    id = R.id.genderInput;
                    MaterialSpinner genderInput = ViewBindings.findChildViewById(rootView, id);
                    if (genderInput != null) {
                        id = R.id.messageInput;
                        TextInputLayout messageInput = ViewBindings.findChildViewById(rootView, id);
                        if (messageInput != null) {
                            id = R.id.phoneNumberInput;
                            TextInputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
                            if (phoneNumberInput != null) {
                                id = R.id.regionInput;
                                MaterialSpinner regionInput = ViewBindings.findChildViewById(rootView, id);
                                if (regionInput != null) {
                                    id = R.id.sendButton;
                                    MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
                                    if (sendButton != null) {
                                        id = R.id.supportCategoryInput;
                                        MaterialSpinner supportCategoryInput = ViewBindings.findChildViewById(rootView, id);
                                        if (supportCategoryInput != null) {
                                            // The ScrollView cast throws ClassCastException if
                                            // bind is given a root of another type, even when
                                            // every child was found.
                                            return new GetSupportBinding((ScrollView) rootView, countrySpinner, emailInput, fullNameInput, genderInput, messageInput, phoneNumberInput, regionInput, sendButton, supportCategoryInput);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into the full package:type/entry name, so the
        // message reads "Missing required view with ID:" followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attachToParent forced to false so the parent only supplies layout parameters,
     * then adds the root itself when asked. A true flag with a null parent would fail at addView.
     */
    public static GetSupportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_get_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
