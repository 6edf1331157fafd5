/*
 * Binds a scan result screen under a ScrollView root that holds a view results button and two
 * included sections. loseLayout is bound through ResultSectionBinding and winLayout through
 * TicketViewBinding. bind finds each section's root by id in the outer layout and hands it to the
 * nested binding's bind, so the outer object exposes child bindings rather than raw views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvadex.lotojordan.R;

/**
 * View binding structure for the <i>res/layout/fragment_scan_ticket_result.xml</i>.
 */
public final class ScanTicketResultBinding implements ViewBinding {
    private final ScrollView rootView;

    /**
     * Nested binding for the section rooted at loseLayout; its own fields give that section's text
     * views.
     */
    public final ResultSectionBinding loseLayout;

    public final MaterialButton viewResultsButton;

    public final TicketViewBinding winLayout;

    private ScanTicketResultBinding(ScrollView rootView, ResultSectionBinding loseLayout, MaterialButton viewResultsButton, TicketViewBinding winLayout) {
        this.rootView = rootView;
        this.loseLayout = loseLayout;
        this.viewResultsButton = viewResultsButton;
        this.winLayout = winLayout;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ScanTicketResultBinding bind(View rootView) {
        int id;
        id = R.id.loseLayout;
        View loseLayout = ViewBindings.findChildViewById(rootView, id);
        if (loseLayout != null) {
            // Runs before viewResultsButton is looked up, so a view missing inside this section
            // throws from ResultSectionBinding.bind with the inner id. That binding's
            // ConstraintLayout cast also applies to loseLayout.
            ResultSectionBinding resultSectionBinding = ResultSectionBinding.bind(loseLayout);
            id = R.id.viewResultsButton;
            MaterialButton viewResultsButton = ViewBindings.findChildViewById(rootView, id);
            if (viewResultsButton != null) {
                id = R.id.winLayout;
                View winLayout = ViewBindings.findChildViewById(rootView, id);
                if (winLayout != null) {
                    // Presence of winLayout is the only check made here before it is passed on.
                    TicketViewBinding ticketViewBinding = TicketViewBinding.bind(winLayout);
                    return new ScanTicketResultBinding((ScrollView) rootView, resultSectionBinding, viewResultsButton, ticketViewBinding);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScanTicketResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scan_ticket_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
