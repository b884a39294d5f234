/*
 * Holds typed references to the activity_autocomplete layout: a LinearLayout root containing an
 * EditText with two ImageViews, a RecyclerView, a Toolbar, an AcsBox and an AcsButton. inflate
 * creates the view tree and passes it to bind, which looks up all seven children in a fixed order.
 * The holder is built only if every child exists. The first absent id aborts binding with a
 * NullPointerException carrying that id's resource name, so ids later in the order are never
 * checked.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsBox;
import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ActivityAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcsBox box;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AcsButton ubicarMapa;

  private ActivityAutocompleteBinding(@NonNull LinearLayout rootView, @NonNull AcsBox box,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch, @NonNull RecyclerView list,
      @NonNull EditText search, @NonNull Toolbar toolbar, @NonNull AcsButton ubicarMapa) {
    this.rootView = rootView;
    this.box = box;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.list = list;
    this.search = search;
    this.toolbar = toolbar;
    this.ubicarMapa = ubicarMapa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the root take layout params from it without being
    // attached. Attachment, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutocompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.box;
      // The lookup's result type is inferred from the variable. A view at R.id.box whose class is
      // not AcsBox therefore fails here with ClassCastException rather than the missing-view
      // error; the same holds for the AcsButton at ubicar_mapa.
      AcsBox box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ubicar_mapa;
      AcsButton ubicarMapa = ViewBindings.findChildViewById(rootView, id);
      if (ubicarMapa == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityAutocompleteBinding((LinearLayout) rootView, box, ivClear, ivSearch, list,
          search, toolbar, ubicarMapa);
    }
    // This local String does not clash with the block label of the same name, since Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
