/*
 * Binds the v_races layout, whose root must be an AcsBox, to a binding that holds that root and
 * one RecyclerView found by ID. inflate builds the tree and passes it to bind, which either
 * constructs the binding or throws NullPointerException naming the list's ID when it is absent.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsBox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

/**
 * An implementation of ViewBinding for <code>v_races</code> view.
 */
@SuppressWarnings("ALL")
public final class VRacesBinding implements ViewBinding {
    @NonNull
    private final AcsBox rootView;

    /**
     * The same object as the root: bind assigns rootView here instead of searching the children.
     */
    @NonNull
    public final AcsBox box;

    @NonNull
    public final RecyclerView list;

    private VRacesBinding(@NonNull final AcsBox rootView, @NonNull final AcsBox box, @NonNull final RecyclerView list) {
        this.rootView = rootView;
        this.box = box;
        this.list = list;
    }

    @Override
    @NonNull
    public AcsBox getRoot() {
        return rootView;
    }

    @NonNull
    public static VRacesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VRacesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflated root, not parent, is returned. A given
        // parent only supplies LayoutParams until addView attaches the root, and attaching needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.v_races, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VRacesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not an AcsBox fails with
            // ClassCastException ahead of the missing-ID check.
            AcsBox box = (AcsBox) rootView;

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new VRacesBinding((AcsBox) rootView, box, list);
        }
        // The only lookup that can break out is the list's, so id here is always R.id.list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
