/*
 * Inflates or wraps the dialog_pagos_adicionales layout and keeps its LinearLayout root, one
 * TextView and three EditText views. Both inflate overloads inflate without attaching, optionally
 * add the root to a parent, and then call bind. bind resolves desvio, espera, estacionamiento and
 * peaje in that order. It returns the holder when all four are present, or throws with the name of
 * the first missing id.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class DialogPagosAdicionalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, unlike the three EditText fields, so the layout does not make it an
   * editable input field.
   */
  @NonNull
  public final TextView desvio;

  /**
   * Being an EditText, its text is read through getText(), which returns an Editable and not a
   * String.
   */
  @NonNull
  public final EditText espera;

  @NonNull
  public final EditText estacionamiento;

  @NonNull
  public final EditText peaje;

  private DialogPagosAdicionalesBinding(@NonNull LinearLayout rootView, @NonNull TextView desvio,
      @NonNull EditText espera, @NonNull EditText estacionamiento, @NonNull EditText peaje) {
    this.rootView = rootView;
    this.desvio = desvio;
    this.espera = espera;
    this.estacionamiento = estacionamiento;
    this.peaje = peaje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPagosAdicionalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPagosAdicionalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pagos_adicionales, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPagosAdicionalesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.desvio;
      // The first lookup; if desvio is absent, none of the three edit fields are checked.
      TextView desvio = ViewBindings.findChildViewById(rootView, id);
      if (desvio == null) {
        break missingId;
      }

      id = R.id.espera;
      EditText espera = ViewBindings.findChildViewById(rootView, id);
      if (espera == null) {
        break missingId;
      }

      id = R.id.estacionamiento;
      EditText estacionamiento = ViewBindings.findChildViewById(rootView, id);
      if (estacionamiento == null) {
        break missingId;
      }

      id = R.id.peaje;
      EditText peaje = ViewBindings.findChildViewById(rootView, id);
      if (peaje == null) {
        break missingId;
      }

      // The cast requires the layout's top element to remain a LinearLayout.
      return new DialogPagosAdicionalesBinding((LinearLayout) rootView, desvio, espera,
          estacionamiento, peaje);
    }
    // The resource name is looked up only on failure, so successful binds avoid that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
