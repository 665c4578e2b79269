/*
 * Maps the alert_info_windows layout onto typed fields: a close image, a progress bar, and three
 * text views for address, date and type. inflate builds the tree and passes the root to bind,
 * which looks up each child by ID, casts the root to LinearLayout, and only then runs the private
 * constructor. Either every view is found or no binding is made.
 */
package co.welralio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.welralio.app.R;

public final class AlertInfoWindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgCloseInfoMapWindows;

  @NonNull
  public final ProgressBar ProgressBarInfoWindows;

  @NonNull
  public final TextView TxtAddress;

  @NonNull
  public final TextView TxtDateAlert;

  @NonNull
  public final TextView TxtTypeAlert;

  private AlertInfoWindowsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ImgCloseInfoMapWindows, @NonNull ProgressBar ProgressBarInfoWindows,
      @NonNull TextView TxtAddress, @NonNull TextView TxtDateAlert,
      @NonNull TextView TxtTypeAlert) {
    this.rootView = rootView;
    this.ImgCloseInfoMapWindows = ImgCloseInfoMapWindows;
    this.ProgressBarInfoWindows = ProgressBarInfoWindows;
    this.TxtAddress = TxtAddress;
    this.TxtDateAlert = TxtDateAlert;
    this.TxtTypeAlert = TxtTypeAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertInfoWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertInfoWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached manually when requested; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.alert_info_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertInfoWindowsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, and the first null breaks out with id naming that view. If
    // only Txt_DateAlert is absent, the first three lookups succeed, id ends as
    // R.id.Txt_DateAlert, and Txt_TypeAlert is never searched.
    missingId: {
      id = R.id.Img_CloseInfoMapWindows;
      ImageView ImgCloseInfoMapWindows = ViewBindings.findChildViewById(rootView, id);
      if (ImgCloseInfoMapWindows == null) {
        break missingId;
      }

      id = R.id.ProgressBarInfoWindows;
      ProgressBar ProgressBarInfoWindows = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBarInfoWindows == null) {
        break missingId;
      }

      id = R.id.Txt_Address;
      TextView TxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (TxtAddress == null) {
        break missingId;
      }

      id = R.id.Txt_DateAlert;
      TextView TxtDateAlert = ViewBindings.findChildViewById(rootView, id);
      if (TxtDateAlert == null) {
        break missingId;
      }

      id = R.id.Txt_TypeAlert;
      TextView TxtTypeAlert = ViewBindings.findChildViewById(rootView, id);
      if (TxtTypeAlert == null) {
        break missingId;
      }

      // Root must be a LinearLayout, or this cast throws ClassCastException.
      return new AlertInfoWindowsBinding((LinearLayout) rootView, ImgCloseInfoMapWindows,
          ProgressBarInfoWindows, TxtAddress, TxtDateAlert, TxtTypeAlert);
    }
    // Turns the numeric id into its resource name for the message, so the error points at the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
