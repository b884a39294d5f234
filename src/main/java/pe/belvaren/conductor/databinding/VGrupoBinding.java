/*
 * Binds the v_grupo layout. Inflate produces a LinearLayout-rooted tree, and bind pulls out eight
 * children by id into public final fields: a Box, a RecyclerView, a TabLayout, a CardView, two
 * TextViews and two layout containers. Each lookup records its id before searching, and the first
 * null result jumps out of the labeled block to the error path, so later ids are never searched.
 * Instances exist only through bind, so every field of a returned binding is non-null.
 */
package pe.belvaren.conductor.databinding;

import acs.Box;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import pe.belvaren.conductor.R;

public final class VGrupoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Box box;

  @NonNull
  public final LinearLayout carrera;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout mapCont;

  @NonNull
  public final TextView origen;

  @NonNull
  public final CardView origenCont;

  @NonNull
  public final TextView origenDatos;

  @NonNull
  public final TabLayout tabs;

  private VGrupoBinding(@NonNull LinearLayout rootView, @NonNull Box box,
      @NonNull LinearLayout carrera, @NonNull RecyclerView list, @NonNull RelativeLayout mapCont,
      @NonNull TextView origen, @NonNull CardView origenCont, @NonNull TextView origenDatos,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.box = box;
    this.carrera = carrera;
    this.list = list;
    this.mapCont = mapCont;
    this.origen = origen;
    this.origenCont = origenCont;
    this.origenDatos = origenDatos;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VGrupoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VGrupoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attach false gives the root the parent's layout params. The
    // separate addView attaches it only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.v_grupo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VGrupoBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Leaving the block via break keeps the last id assigned, which is what the message after the
    // block reports.
    missingId: {
      id = R.id.box;
      Box box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.carrera;
      LinearLayout carrera = ViewBindings.findChildViewById(rootView, id);
      if (carrera == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.map_cont;
      RelativeLayout mapCont = ViewBindings.findChildViewById(rootView, id);
      if (mapCont == null) {
        break missingId;
      }

      id = R.id.origen;
      TextView origen = ViewBindings.findChildViewById(rootView, id);
      if (origen == null) {
        break missingId;
      }

      id = R.id.origen_cont;
      // A view with this id that is not a CardView throws ClassCastException here instead of
      // reaching the missing-id path.
      CardView origenCont = ViewBindings.findChildViewById(rootView, id);
      if (origenCont == null) {
        break missingId;
      }

      id = R.id.origen_datos;
      TextView origenDatos = ViewBindings.findChildViewById(rootView, id);
      if (origenDatos == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // after all children were found.
      return new VGrupoBinding((LinearLayout) rootView, box, carrera, list, mapCont, origen,
          origenCont, origenDatos, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
