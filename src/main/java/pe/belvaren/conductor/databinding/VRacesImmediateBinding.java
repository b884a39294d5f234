/*
 * Binds the v_races_immediate layout, whose root must be a RelativeLayout, to that root plus two
 * TextViews and a RecyclerView. inflate builds the tree from the layout and hands it to bind. bind
 * checks the three IDs in field order and throws NullPointerException for the first one it cannot
 * find; otherwise it builds the binding from the found views.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

/**
 * An implementation of ViewBinding for <code>v_races_immediate</code> view.
 */
@SuppressWarnings("ALL")
public final class VRacesImmediateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final RecyclerView listRaces;

    @NonNull
    public final TextView tvEmpty;

    private VRacesImmediateBinding(@NonNull final RelativeLayout rootView, @NonNull final TextView empty, @NonNull final RecyclerView listRaces, @NonNull final TextView tvEmpty) {
        this.rootView = rootView;
        this.empty = empty;
        this.listRaces = listRaces;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VRacesImmediateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VRacesImmediateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the return is the layout's own root, then attaches
        // by hand when asked; attaching requires a non-null parent, which is not checked.
        View root = inflater.inflate(R.layout.v_races_immediate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VRacesImmediateBinding bind(@NonNull View rootView) {
        // id carries the ID of the lookup in progress out of the labeled block. For example, if
        // empty and list_races exist but tv_empty does not, the break leaves id at R.id.tv_empty,
        // and the exception names it.
        int id;
        missingId: {
            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.list_races;
            RecyclerView listRaces = ViewBindings.findChildViewById(rootView, id);
            if (listRaces == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups, so a root that is not a
            // RelativeLayout shows up as ClassCastException only when every child was found.
            return new VRacesImmediateBinding((RelativeLayout) rootView, empty, listRaces, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers get either a binding with every field set
        // or this exception naming the first missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
