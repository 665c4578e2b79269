/*
 * Ties the custom_drawable_monitor layout to typed fields: a ComposeView found under the root, and
 * the root LinearLayout, reachable as getRoot() and as LinearDrawableMonitor. Both inflate
 * overloads finish in bind, which performs the lookup and the cast.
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

public final class CustomDrawableMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView ComposeViewDrawableMonitor;

  @NonNull
  public final LinearLayout LinearDrawableMonitor;

  private CustomDrawableMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView ComposeViewDrawableMonitor,
      @NonNull LinearLayout LinearDrawableMonitor) {
    this.rootView = rootView;
    this.ComposeViewDrawableMonitor = ComposeViewDrawableMonitor;
    this.LinearDrawableMonitor = LinearDrawableMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDrawableMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDrawableMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only shapes layout params, and addView follows if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_drawable_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDrawableMonitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. A null result breaks out of the block with id set to
      // R.id.ComposeViewDrawableMonitor, and the NullPointerException names it.
      id = R.id.ComposeViewDrawableMonitor;
      ComposeView ComposeViewDrawableMonitor = ViewBindings.findChildViewById(rootView, id);
      if (ComposeViewDrawableMonitor == null) {
        break missingId;
      }

      // Aliases the root rather than searching for a child, so this field can never be missing and
      // is the same object that getRoot() returns.
      LinearLayout LinearDrawableMonitor = (LinearLayout) rootView;

      return new CustomDrawableMonitorBinding((LinearLayout) rootView, ComposeViewDrawableMonitor,
          LinearDrawableMonitor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
