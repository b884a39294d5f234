/*
 * Holds typed references to the activity_login layout: a LinearLayout root with two EditTexts
 * (clave and usuario), an ImageButton, an AcsButton and three TextViews. inflate creates the tree
 * and calls bind, which finds the seven children in a fixed order. The holder is built only when
 * all of them are present; otherwise bind throws a NullPointerException naming the first absent
 * id. The holder only stores the views and sets no listeners or text itself.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText clave;

  @NonNull
  public final ImageButton handleTooglePasswordVisibility;

  @NonNull
  public final AcsButton login;

  @NonNull
  public final TextView recover;

  @NonNull
  public final TextView register;

  @NonNull
  public final EditText usuario;

  @NonNull
  public final TextView version;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText clave,
      @NonNull ImageButton handleTooglePasswordVisibility, @NonNull AcsButton login,
      @NonNull TextView recover, @NonNull TextView register, @NonNull EditText usuario,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.clave = clave;
    this.handleTooglePasswordVisibility = handleTooglePasswordVisibility;
    this.login = login;
    this.recover = recover;
    this.register = register;
    this.usuario = usuario;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the root is added at most once, by
    // the addView below. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, without
    // both login and version, only login is named.
    missingId: {
      id = R.id.clave;
      EditText clave = ViewBindings.findChildViewById(rootView, id);
      if (clave == null) {
        break missingId;
      }

      id = R.id.handleTooglePasswordVisibility;
      // Assigning to ImageButton casts the found view, so a different class at this id throws
      // ClassCastException rather than the missing-view error. login must likewise be an
      // AcsButton.
      ImageButton handleTooglePasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (handleTooglePasswordVisibility == null) {
        break missingId;
      }

      id = R.id.login;
      AcsButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.recover;
      TextView recover = ViewBindings.findChildViewById(rootView, id);
      if (recover == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.usuario;
      EditText usuario = ViewBindings.findChildViewById(rootView, id);
      if (usuario == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reaching this line means all seven children exist, so no field is null. The root must be a
      // LinearLayout for this cast to succeed.
      return new ActivityLoginBinding((LinearLayout) rootView, clave, handleTooglePasswordVisibility,
          login, recover, register, usuario, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, for example ending in :id/recover
    // when recover is the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
