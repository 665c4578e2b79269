/*
 * Binds the test1 layout, a LinearLayout root exposed both as rootView and as TestLayout, with one
 * TextView child found by id. bind throws a NullPointerException naming Txt_Test1 when that child
 * is missing.
 */
package co.welralio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.welralio.app.R;

public final class Test1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout TestLayout;

  @NonNull
  public final TextView TxtTest1;

  private Test1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout TestLayout,
      @NonNull TextView TxtTest1) {
    this.rootView = rootView;
    this.TestLayout = TestLayout;
    this.TxtTest1 = TxtTest1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Test1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Test1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Test1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception naming its id.
    int id;
    missingId: {
      // TestLayout is taken from the root by cast before any id is set, so a non-LinearLayout root
      // fails here with ClassCastException rather than at the missing-id exception.
      LinearLayout TestLayout = (LinearLayout) rootView;

      id = R.id.Txt_Test1;
      TextView TxtTest1 = ViewBindings.findChildViewById(rootView, id);
      if (TxtTest1 == null) {
        break missingId;
      }

      return new Test1Binding((LinearLayout) rootView, TestLayout, TxtTest1);
    }
    // The only break follows the Txt_Test1 assignment, so id is always assigned here and the
    // message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
