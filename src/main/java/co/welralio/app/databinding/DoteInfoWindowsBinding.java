/*
 * Binds the dote_info_windows layout: a LinearLayout root with a close image, a progress bar and
 * four text views. inflate always inflates detached, optionally adds the root to the given parent,
 * and passes it to bind. bind finds each child by id in declaration order and builds the instance
 * only when all six exist; the first missing one ends the block and is named in a
 * NullPointerException. Four of its id constants are also used by DevicesInfoWindowBinding, so a
 * change to those ids touches both classes.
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

public final class DoteInfoWindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgCloseInfoMapWindows;

  @NonNull
  public final ProgressBar ProgressBarInfoWindows;

  @NonNull
  public final TextView TxtAddress;

  @NonNull
  public final TextView TxtDateDote;

  @NonNull
  public final TextView TxtSpeed;

  @NonNull
  public final TextView TxtUnit;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private DoteInfoWindowsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ImgCloseInfoMapWindows, @NonNull ProgressBar ProgressBarInfoWindows,
      @NonNull TextView TxtAddress, @NonNull TextView TxtDateDote, @NonNull TextView TxtSpeed,
      @NonNull TextView TxtUnit) {
    this.rootView = rootView;
    this.ImgCloseInfoMapWindows = ImgCloseInfoMapWindows;
    this.ProgressBarInfoWindows = ProgressBarInfoWindows;
    this.TxtAddress = TxtAddress;
    this.TxtDateDote = TxtDateDote;
    this.TxtSpeed = TxtSpeed;
    this.TxtUnit = TxtUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoteInfoWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoteInfoWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params, and the returned view is the
    // layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.dote_info_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoteInfoWindowsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // If the third lookup fails, for example, id is R.id.Txt_Address at the break, and the
    // remaining three views are never searched for.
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

      // Txt_DateDote and Txt_Speed are the only two ids here that DevicesInfoWindowBinding does
      // not also look up.
      id = R.id.Txt_DateDote;
      TextView TxtDateDote = ViewBindings.findChildViewById(rootView, id);
      if (TxtDateDote == null) {
        break missingId;
      }

      id = R.id.Txt_Speed;
      TextView TxtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (TxtSpeed == null) {
        break missingId;
      }

      id = R.id.Txt_Unit;
      TextView TxtUnit = ViewBindings.findChildViewById(rootView, id);
      if (TxtUnit == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a missing child is reported
      // before a wrong root type would be.
      return new DoteInfoWindowsBinding((LinearLayout) rootView, ImgCloseInfoMapWindows,
          ProgressBarInfoWindows, TxtAddress, TxtDateDote, TxtSpeed, TxtUnit);
    }
    // The resource name includes the package and type, so a missing Txt_Speed gives a message
    // ending in id/Txt_Speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
