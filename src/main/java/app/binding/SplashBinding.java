package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixvadex.lotojordan.R;

/**
 * View binding structure for the <i>res/layout/fragment_splash.xml</i>.
 */
public final class SplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView copyright;

    /**
     * An ExoPlayer UI view; the binding only holds the reference and does not set a player on it.
     */
    public final StyledPlayerView playerView;

    public final ProgressBar progressBar;

    public final TextView version;

    private SplashBinding(ConstraintLayout rootView, TextView copyright, StyledPlayerView playerView,
            ProgressBar progressBar, TextView version) {
        this.rootView = rootView;
        this.copyright = copyright;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.version = version;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SplashBinding bind(View rootView) {
        int id;
        id = R.id.copyright;
        TextView copyright = ViewBindings.findChildViewById(rootView, id);
        if (copyright != null) {
            id = R.id.playerView;
            StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.version;
                    TextView version = ViewBindings.findChildViewById(rootView, id);
                    if (version != null) {
                        return new SplashBinding((ConstraintLayout) rootView, copyright, playerView, progressBar, version);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only; addView below is the sole attach step.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
