/*
 * Binds the fragment_history layout, whose DrawerLayout root holds a Compose host, a card and an
 * osmdroid MapView. bind finds the three children under the root in order, reuses the root as
 * myDrawerLayout and builds the instance. A missing child ends in a NullPointerException naming
 * its id. FragmentMonitorBinding has the same shape and the same ToggleClickDrawable and
 * mapMonitor ids, and differs only in its layout and Compose host id.
 */
package co.welralio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.welralio.app.R;

import org.osmdroid.views.MapView;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ComposeView ComposeViewHistoryFragment;

  @NonNull
  public final CardView ToggleClickDrawable;

  @NonNull
  public final MapView mapMonitor;

  @NonNull
  public final DrawerLayout myDrawerLayout;

  /**
   * Private, so bind is the only caller, and it passes the same DrawerLayout for both rootView and
   * myDrawerLayout.
   */
  private FragmentHistoryBinding(@NonNull DrawerLayout rootView,
      @NonNull ComposeView ComposeViewHistoryFragment, @NonNull CardView ToggleClickDrawable,
      @NonNull MapView mapMonitor, @NonNull DrawerLayout myDrawerLayout) {
    this.rootView = rootView;
    this.ComposeViewHistoryFragment = ComposeViewHistoryFragment;
    this.ToggleClickDrawable = ToggleClickDrawable;
    this.mapMonitor = mapMonitor;
    this.myDrawerLayout = myDrawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated DrawerLayout is returned and passed to bind even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.ComposeViewHistoryFragment;
      ComposeView ComposeViewHistoryFragment = ViewBindings.findChildViewById(rootView, id);
      if (ComposeViewHistoryFragment == null) {
        break missingId;
      }

      id = R.id.ToggleClickDrawable;
      CardView ToggleClickDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ToggleClickDrawable == null) {
        break missingId;
      }

      id = R.id.mapMonitor;
      MapView mapMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mapMonitor == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the drawer comes from a cast. A root
      // that is not a DrawerLayout throws ClassCastException here, after all three children were
      // found.
      DrawerLayout myDrawerLayout = (DrawerLayout) rootView;

      return new FragmentHistoryBinding((DrawerLayout) rootView, ComposeViewHistoryFragment,
          ToggleClickDrawable, mapMonitor, myDrawerLayout);
    }
    // For example, if mapMonitor is the only missing view, id is R.id.mapMonitor here and the
    // message ends in id/mapMonitor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
