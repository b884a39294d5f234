/*
 * Binds the search screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_search and passes its root to bind, which looks up seven required child views
 * by id and throws if any is absent. The resulting binding exposes the root and each child as a
 * final field set once at construction, so callers reach views directly instead of calling
 * findViewById.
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

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcsBox box;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AcsButton ubicarMapa;

  @NonNull
  public final ImageView zoom;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull AcsBox box,
      @NonNull ImageView clear, @NonNull RecyclerView list, @NonNull EditText search,
      @NonNull Toolbar toolbar, @NonNull AcsButton ubicarMapa, @NonNull ImageView zoom) {
    this.rootView = rootView;
    this.box = box;
    this.clear = clear;
    this.list = list;
    this.search = search;
    this.toolbar = toolbar;
    this.ubicarMapa = ubicarMapa;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates with attachToRoot false even when the caller asks to attach, because passing true
    // would make the inflater return parent rather than the new root, and bind would then search
    // the wrong view. parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToRoot is true, parent must be non-null, since addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return and reaching the throw with id
    // still holding that lookup's id. Only the first missing view in this order (box, clear, list,
    // search, toolbar, ubicar_mapa, zoom) is reported.
    missingId: {
      id = R.id.box;
      AcsBox box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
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

      id = R.id.zoom;
      ImageView zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySearchBinding((LinearLayout) rootView, box, clear, list, search, toolbar,
          ubicarMapa, zoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
