/*
 * Binds one subscription list item whose root is a MaterialCardView holding order number, number
 * of draws and subscription date text views. inflate makes the card without attaching it, adds it
 * to the parent when asked, and passes it to bind. bind checks the three text views by id before
 * building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding structure for the <i>res/layout/item_subscription.xml</i>.
 */
public final class SubscriptionItemBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final TextView numberOfDrawsText;

    public final TextView orderNumberText;

    public final TextView subscriptionDateText;

    private SubscriptionItemBinding(MaterialCardView rootView, TextView numberOfDrawsText, TextView orderNumberText, TextView subscriptionDateText) {
        this.rootView = rootView;
        this.numberOfDrawsText = numberOfDrawsText;
        this.orderNumberText = orderNumberText;
        this.subscriptionDateText = subscriptionDateText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Checks run in the order numberOfDrawsText, orderNumberText, subscriptionDateText. A card
     * lacking only subscriptionDateText passes the first two and throws naming
     * subscriptionDateText.
     */
    public static SubscriptionItemBinding bind(View rootView) {
        int id;
        id = R.id.numberOfDrawsText;
        TextView numberOfDrawsText = ViewBindings.findChildViewById(rootView, id);
        if (numberOfDrawsText != null) {
            id = R.id.orderNumberText;
            TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
            if (orderNumberText != null) {
                id = R.id.subscriptionDateText;
                TextView subscriptionDateText = ViewBindings.findChildViewById(rootView, id);
                if (subscriptionDateText != null) {
                    // The root must itself be the MaterialCardView, not a wrapper around it, or
                    // this cast throws ClassCastException.
                    return new SubscriptionItemBinding((MaterialCardView) rootView, numberOfDrawsText, orderNumberText, subscriptionDateText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it directly.
     */
    public static SubscriptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
