/*
 * Binds the fragment_monitor layout: a DrawerLayout root with a Compose host, a card and an
 * osmdroid MapView. Either inflate overload passes the detached root to bind, which resolves the
 * three children by id, takes the root itself as myDrawerLayout and constructs the instance. The
 * first child not found stops the lookups and raises a NullPointerException with its resource
 * name. Apart from the layout and the Compose host id, it matches FragmentHistoryBinding.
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

public final class FragmentMonitorBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ComposeView ComposeViewMonitorFragment;

  @NonNull
  public final CardView ToggleClickDrawable;

  @NonNull
  public final MapView mapMonitor;

  @NonNull
  public final DrawerLayout myDrawerLayout;

  /**
   * Only bind constructs this. rootView and myDrawerLayout always receive the same object, so
   * getRoot() == myDrawerLayout.
   */
  private FragmentMonitorBinding(@NonNull DrawerLayout rootView,
      @NonNull ComposeView ComposeViewMonitorFragment, @NonNull CardView ToggleClickDrawable,
      @NonNull MapView mapMonitor, @NonNull DrawerLayout myDrawerLayout) {
    this.rootView = rootView;
    this.ComposeViewMonitorFragment = ComposeViewMonitorFragment;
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
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the returned view; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.ComposeViewMonitorFragment;
      ComposeView ComposeViewMonitorFragment = ViewBindings.findChildViewById(rootView, id);
      if (ComposeViewMonitorFragment == null) {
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

      // The root is not among the views findChildViewById can return, so it is cast here instead.
      // A root of another type fails with ClassCastException only after the three child checks
      // pass.
      DrawerLayout myDrawerLayout = (DrawerLayout) rootView;

      return new FragmentMonitorBinding((DrawerLayout) rootView, ComposeViewMonitorFragment,
          ToggleClickDrawable, mapMonitor, myDrawerLayout);
    }
    // For example, if ToggleClickDrawable is missing, the Compose host lookup succeeds first, id
    // is then R.id.ToggleClickDrawable, and mapMonitor is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
