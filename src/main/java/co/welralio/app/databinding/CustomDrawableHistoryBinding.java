/*
 * Binds the custom_drawable_history layout. bind finds the ComposeView under the root and exposes
 * the root LinearLayout both through getRoot() and as LinearDrawableHistory. inflate creates the
 * tree and passes it to bind.
 */
package co.welralio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.welralio.app.R;

public final class CustomDrawableHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView ComposeViewDrawableHistory;

  @NonNull
  public final LinearLayout LinearDrawableHistory;

  private CustomDrawableHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView ComposeViewDrawableHistory,
      @NonNull LinearLayout LinearDrawableHistory) {
    this.rootView = rootView;
    this.ComposeViewDrawableHistory = ComposeViewDrawableHistory;
    this.LinearDrawableHistory = LinearDrawableHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDrawableHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDrawableHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is a separate step, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_drawable_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDrawableHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ComposeView is the only lookup that can fail. When it is absent, id holds
      // R.id.ComposeViewDrawableHistory and the code after the block reports that name.
      id = R.id.ComposeViewDrawableHistory;
      ComposeView ComposeViewDrawableHistory = ViewBindings.findChildViewById(rootView, id);
      if (ComposeViewDrawableHistory == null) {
        break missingId;
      }

      // No lookup: the root itself fills this field, so LinearDrawableHistory and getRoot() return
      // the same object.
      LinearLayout LinearDrawableHistory = (LinearLayout) rootView;

      return new CustomDrawableHistoryBinding((LinearLayout) rootView, ComposeViewDrawableHistory,
          LinearDrawableHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
