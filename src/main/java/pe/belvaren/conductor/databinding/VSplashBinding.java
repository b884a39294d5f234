/*
 * Binds the v_splash layout, whose root must be a FrameLayout, to five children: an acs.Text, two
 * Buttons and two TextViews. inflate builds the tree and passes it to bind. bind looks the IDs up
 * in field order and either constructs the binding or throws NullPointerException naming the first
 * ID not found. The binding keeps no state beyond these final references.
 */
package pe.belvaren.conductor.databinding;

import acs.Text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

/**
 * An implementation of ViewBinding for <code>v_splash</code> view.
 */
@SuppressWarnings("ALL")
public final class VSplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed acs.Text, so the view under R.id.beta must be that class or a subclass; any other
     * class fails the cast in bind rather than counting as missing.
     */
    @NonNull
    public final Text beta;

    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button retrying;

    @NonNull
    public final TextView version;

    private VSplashBinding(@NonNull final FrameLayout rootView, @NonNull final Text beta, @NonNull final Button btnRefresh, @NonNull final TextView message, @NonNull final Button retrying, @NonNull final TextView version) {
        this.rootView = rootView;
        this.beta = beta;
        this.btnRefresh = btnRefresh;
        this.message = message;
        this.retrying = retrying;
        this.version = version;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflated root is returned; parent, when given,
        // supplies LayoutParams, and attaching by hand below needs a non-null parent.
        View root = inflater.inflate(R.layout.v_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VSplashBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks to the shared throw with id still set to that lookup. For
        // example, a tree lacking only retrying reaches the throw with id equal to R.id.retrying,
        // after beta, btnRefresh and message were found.
        missingId: {
            id = R.id.beta;
            Text beta = ViewBindings.findChildViewById(rootView, id);
            if (beta == null) {
                break missingId;
            }

            id = R.id.btnRefresh;
            Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.retrying;
            Button retrying = ViewBindings.findChildViewById(rootView, id);
            if (retrying == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed, so a missing child is reported
            // before a wrong root type.
            return new VSplashBinding((FrameLayout) rootView, beta, btnRefresh, message, retrying, version);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // On any missing ID no binding is returned; callers get either a binding with every field
        // set or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
