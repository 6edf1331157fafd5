/*
 * Binds a settings screen under a NestedScrollView root. It has five MaterialCardView rows for app
 * version, language, login or logout, account and notifications, each paired with a title text
 * view, plus a summary text for the version row and a SwitchCompat for notifications. inflate
 * creates the view tree detached, optionally attaches it, and passes the root to bind. bind
 * resolves all twelve children and builds the binding only if every one exists. Fields are public
 * and final, so callers read views directly and the set of views cannot change after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.lotojordan.R;

/**
 * View binding structure for the <i>res/layout/fragment_settings.xml</i>.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as NestedScrollView; bind's cast fixes that type for the layout
     * root.
     */
    private final NestedScrollView rootView;

    public final MaterialCardView appVersionLayout;

    /**
     * Second text view of the version row, the only row with a summary field.
     */
    public final TextView appVersionSummaryText;

    public final TextView appVersionTitleText;

    public final MaterialCardView languageLayout;

    public final TextView languageTitleText;

    public final MaterialCardView loginLogoutLayout;

    public final TextView loginLogoutTitleText;

    public final MaterialCardView myAccountLayout;

    public final TextView myAccountTitleText;

    public final MaterialCardView notificationsLayout;

    /**
     * Bound as its own field, so callers read or change its checked state without a further
     * lookup.
     */
    public final SwitchCompat notificationsSwitch;

    public final TextView notificationsTitleText;

    /**
     * Private; the twelve views arrive from bind already checked for null, in the same order as
     * the fields.
     */
    private SettingsBinding(NestedScrollView rootView, MaterialCardView appVersionLayout,
            TextView appVersionSummaryText, TextView appVersionTitleText,
            MaterialCardView languageLayout, TextView languageTitleText,
            MaterialCardView loginLogoutLayout, TextView loginLogoutTitleText,
            MaterialCardView myAccountLayout, TextView myAccountTitleText,
            MaterialCardView notificationsLayout, SwitchCompat notificationsSwitch,
            TextView notificationsTitleText) {
        this.rootView = rootView;
        this.appVersionLayout = appVersionLayout;
        this.appVersionSummaryText = appVersionSummaryText;
        this.appVersionTitleText = appVersionTitleText;
        this.languageLayout = languageLayout;
        this.languageTitleText = languageTitleText;
        this.loginLogoutLayout = loginLogoutLayout;
        this.loginLogoutTitleText = loginLogoutTitleText;
        this.myAccountLayout = myAccountLayout;
        this.myAccountTitleText = myAccountTitleText;
        this.notificationsLayout = notificationsLayout;
        this.notificationsSwitch = notificationsSwitch;
        this.notificationsTitleText = notificationsTitleText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Twelve nested checks run in alphabetical id order, and the first miss ends the chain with id
     * still set to it. For example, if the three app version views and languageLayout are found
     * but languageTitleText is not, id is R.id.languageTitleText. The seven later lookups, from
     * loginLogoutLayout to notificationsTitleText, are then skipped.
     */
    public static SettingsBinding bind(View rootView) {
        int id;
        id = R.id.appVersionLayout;
        MaterialCardView appVersionLayout = ViewBindings.findChildViewById(rootView, id);
        if (appVersionLayout != null) {
            id = R.id.appVersionSummaryText;
            TextView appVersionSummaryText = ViewBindings.findChildViewById(rootView, id);
            if (appVersionSummaryText != null) {
                id = R.id.appVersionTitleText;
                TextView appVersionTitleText = ViewBindings.findChildViewById(rootView, id);
                if (appVersionTitleText != null) {
                    id = R.id.languageLayout;
                    MaterialCardView languageLayout = ViewBindings.findChildViewById(rootView, id);
                    if (languageLayout != null) {
                        id = R.id.languageTitleText;
                        TextView languageTitleText = ViewBindings.findChildViewById(rootView, id);
                        if (languageTitleText != null) {
                            id = R.id.loginLogoutLayout;
                            MaterialCardView loginLogoutLayout = ViewBindings.findChildViewById(rootView, id);
                            if (loginLogoutLayout != null) {
                                id = R.id.loginLogoutTitleText;
                                TextView loginLogoutTitleText = ViewBindings.findChildViewById(rootView, id);
                                if (loginLogoutTitleText != null) {
                                    id = R.id.myAccountLayout;
                                    MaterialCardView myAccountLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (myAccountLayout != null) {
                                        id = R.id.myAccountTitleText;
                                        TextView myAccountTitleText = ViewBindings.findChildViewById(rootView, id);
                                        if (myAccountTitleText != null) {
                                            id = R.id.notificationsLayout;
                                            MaterialCardView notificationsLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (notificationsLayout != null) {
                                                id = R.id.notificationsSwitch;
                                                SwitchCompat notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
                                                if (notificationsSwitch != null) {
                                                    id = R.id.notificationsTitleText;
                                                    TextView notificationsTitleText = ViewBindings.findChildViewById(rootView, id);
                                                    if (notificationsTitleText != null) {
                                                        // The NestedScrollView cast is made only after all
                                                        // twelve lookups succeed, so a wrong root type
                                                        // surfaces as ClassCastException rather than the
                                                        // missing-view message.
                                                        return new SettingsBinding((NestedScrollView) rootView, appVersionLayout, appVersionSummaryText, appVersionTitleText, languageLayout, languageTitleText, loginLogoutLayout, loginLogoutTitleText, myAccountLayout, myAccountTitleText, notificationsLayout, notificationsSwitch, notificationsTitleText);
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
        // Builds the message from the resource entry name, so the error identifies which of the
        // twelve ids the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflating with attachToParent false and adding afterwards keeps inflate's return value the
     * new root, which is what bind needs. With true, LayoutInflater would return the parent
     * instead.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
