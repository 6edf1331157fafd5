/*
 * Binds one winner list item on a MaterialCardView root. The card holds an image, a
 * ConstraintLayout Barrier, name and amount text views, and header and value text pairs for date,
 * draw number, pos and rank. inflate creates the card detached, attaches it if requested and
 * passes it to bind. bind resolves all twelve children by id, nesting each check inside the
 * previous one, and only then calls the private constructor. Callers read the public final fields
 * to fill the row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;

/**
 * View binding structure for the <i>res/layout/item_winner.xml</i>.
 */
public final class WinnerItemBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final TextView amountText;

    /**
     * Held so callers can reach the Barrier, a layout helper that draws nothing and positions
     * views from the views it references.
     */
    public final Barrier barrier;

    public final TextView dateHeader;

    public final TextView dateText;

    public final TextView drawNumberHeader;

    public final TextView drawNumberText;

    public final ImageView image;

    public final TextView nameText;

    /**
     * Header and value text views come in pairs, such as posHeader with posText, and bind requires
     * both members of each pair.
     */
    public final TextView posHeader;

    public final TextView posText;

    public final TextView rankHeader;

    public final TextView rankText;

    /**
     * Takes the views in bind's lookup order; no checks are repeated here, since bind has already
     * rejected nulls.
     */
    private WinnerItemBinding(MaterialCardView rootView, TextView amountText, Barrier barrier,
            TextView dateHeader, TextView dateText, TextView drawNumberHeader,
            TextView drawNumberText, ImageView image, TextView nameText, TextView posHeader,
            TextView posText, TextView rankHeader, TextView rankText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.barrier = barrier;
        this.dateHeader = dateHeader;
        this.dateText = dateText;
        this.drawNumberHeader = drawNumberHeader;
        this.drawNumberText = drawNumberText;
        this.image = image;
        this.nameText = nameText;
        this.posHeader = posHeader;
        this.posText = posText;
        this.rankHeader = rankHeader;
        this.rankText = rankText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Twelve lookups run in alphabetical field order, and any null stops the chain and leaves id
     * at the failed lookup. For example, when amountText and the barrier are found but dateHeader
     * is not, id is R.id.dateHeader and the remaining nine are never searched.
     */
    public static WinnerItemBinding bind(View rootView) {
        int id;
        id = R.id.amountText;
        TextView amountText = ViewBindings.findChildViewById(rootView, id);
        if (amountText != null) {
            // The barrier field is looked up under the id barrier1, so a missing barrier is
            // reported with that resource name, not barrier.
            id = R.id.barrier1;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = R.id.dateHeader;
                TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
                if (dateHeader != null) {
                    id = R.id.dateText;
                    TextView dateText = ViewBindings.findChildViewById(rootView, id);
                    if (dateText != null) {
                        id = R.id.drawNumberHeader;
                        TextView drawNumberHeader = ViewBindings.findChildViewById(rootView, id);
                        if (drawNumberHeader != null) {
                            id = R.id.drawNumberText;
                            TextView drawNumberText = ViewBindings.findChildViewById(rootView, id);
                            if (drawNumberText != null) {
                                id = R.id.image;
                                ImageView image = ViewBindings.findChildViewById(rootView, id);
                                if (image != null) {
                                    id = R.id.nameText;
                                    TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                    if (nameText != null) {
                                        id = R.id.posHeader;
                                        TextView posHeader = ViewBindings.findChildViewById(rootView, id);
                                        if (posHeader != null) {
                                            id = R.id.posText;
                                            TextView posText = ViewBindings.findChildViewById(rootView, id);
                                            if (posText != null) {
                                                id = R.id.rankHeader;
                                                TextView rankHeader = ViewBindings.findChildViewById(rootView, id);
                                                if (rankHeader != null) {
                                                    id = R.id.rankText;
                                                    TextView rankText = ViewBindings.findChildViewById(rootView, id);
                                                    if (rankText != null) {
                                                        // Casts the root to MaterialCardView only after
                                                        // every child is found; any other root type throws
                                                        // ClassCastException.
                                                        return new WinnerItemBinding((MaterialCardView) rootView, amountText, barrier, dateHeader, dateText, drawNumberHeader, drawNumberText, image, nameText, posHeader, posText, rankHeader, rankText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is always assigned before the first lookup, so it holds a real resource id whenever
        // this line is reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Attaching by hand after inflating detached keeps bind working on the card itself, rather
     * than on the parent that LayoutInflater would return with attachToParent true.
     */
    public static WinnerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_winner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
