/*
 * Binds the activity_notifications layout to typed fields. inflate builds the tree and hands its
 * root to bind, which looks up six required descendants in order and casts the root to
 * RelativeLayout. The private constructor stores the references without further checks. A missing
 * view aborts with a NullPointerException naming the first missing id. The binding only stores the
 * content, empty, list, loading and retrying views; it never sets their visibility or data.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView loading;

  @NonNull
  public final LinearLayout retrying;

  @NonNull
  public final Button retryingBtn;

  /**
   * Private so instances come only from bind. Its argument order must match the call at the end of
   * bind.
   */
  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout empty, @NonNull RecyclerView list, @NonNull CardView loading,
      @NonNull LinearLayout retrying, @NonNull Button retryingBtn) {
    this.rootView = rootView;
    this.content = content;
    this.empty = empty;
    this.list = list;
    this.loading = loading;
    this.retrying = retrying;
    this.retryingBtn = retryingBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, leaving the root unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can still supply layout params for the
    // root. parent must be non-null whenever attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. For example, if
    // only retrying_btn is absent, the first five lookups pass and the message names retrying_btn.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      CardView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.retrying;
      LinearLayout retrying = ViewBindings.findChildViewById(rootView, id);
      if (retrying == null) {
        break missingId;
      }

      id = R.id.retrying_btn;
      Button retryingBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryingBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups succeed, and fails with
      // ClassCastException for any other root type.
      return new ActivityNotificationsBinding((RelativeLayout) rootView, content, empty, list,
          loading, retrying, retryingBtn);
    }
    // Turns the numeric id into its package:id/name form, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
