/*
 * Binds the custom_snackbar_view layout, a RelativeLayout root holding a button, an image and two
 * text views, to typed fields. inflate always inflates detached, optionally adds the root to the
 * parent, and passes it to bind. bind looks up the four children by id in a fixed order and throws
 * on the first one that is absent, so no half-filled binding is ever returned.
 */
package co.welralio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.welralio.app.R;

public final class CustomSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button gotoWebsiteButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Only bind calls this, and only after all four lookups have returned non-null views.
   */
  private CustomSnackbarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button gotoWebsiteButton, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.gotoWebsiteButton = gotoWebsiteButton;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the RelativeLayout root itself and not the
    // parent.
    View root = inflater.inflate(R.layout.custom_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both imageView and textView2 are missing, id
      // is R.id.imageView at the break, so only that name appears in the message.
      id = R.id.gotoWebsiteButton;
      Button gotoWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoWebsiteButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast happens after all children are found, so a wrong root type that is also
      // missing children reports the missing id first.
      return new CustomSnackbarViewBinding((RelativeLayout) rootView, gotoWebsiteButton, imageView,
          textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
