/*
 * Binds a results section of five text views (header, result header, first and second titles, and
 * ticket number) under a ConstraintLayout root. Only bind is offered, so the section is bound from
 * a root found elsewhere; ScanTicketResultBinding does this for its loseLayout child.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvadex.lotojordan.R;

/**
 * Instances are created only in bind, after all five views have been found.
 */
public final class ResultSectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView firstTitle;

    public final TextView header;

    public final TextView resultHeader;

    public final TextView secondTitle;

    public final TextView ticketNumber;

    private ResultSectionBinding(ConstraintLayout rootView, TextView firstTitle, TextView header,
            TextView resultHeader, TextView secondTitle, TextView ticketNumber) {
        this.rootView = rootView;
        this.firstTitle = firstTitle;
        this.header = header;
        this.resultHeader = resultHeader;
        this.secondTitle = secondTitle;
        this.ticketNumber = ticketNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks firstTitle, header, resultHeader, secondTitle and ticketNumber in that order. When
     * called from ScanTicketResultBinding, a missing view here throws before the outer binding
     * looks up its own remaining views, and the message names this inner id, for example
     * ticketNumber.
     */
    public static ResultSectionBinding bind(View rootView) {
        int id;
        id = R.id.firstTitle;
        TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
        if (firstTitle != null) {
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = R.id.resultHeader;
                TextView resultHeader = ViewBindings.findChildViewById(rootView, id);
                if (resultHeader != null) {
                    id = R.id.secondTitle;
                    TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
                    if (secondTitle != null) {
                        id = R.id.ticketNumber;
                        TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
                        if (ticketNumber != null) {
                            return new ResultSectionBinding((ConstraintLayout) rootView, firstTitle, header, resultHeader, secondTitle, ticketNumber);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
