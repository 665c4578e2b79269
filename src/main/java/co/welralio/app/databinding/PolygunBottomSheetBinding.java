/*
 * Binds the polygun_bottom_sheet layout: a LinearLayout root with two buttons, two text fields, a
 * close image and a KavehColorPicker paired with a KavehHueSlider. inflate creates the tree,
 * optionally attaches it, and hands it to bind, which resolves each child by id in a fixed order.
 * The first id not found stops the walk and is reported by resource name in a
 * NullPointerException. The binding is built only when all seven children are found.
 */
package co.welralio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.welralio.app.R;

import ir.kotlin.kavehcolorpicker.KavehColorPicker;
import ir.kotlin.kavehcolorpicker.KavehHueSlider;

public final class PolygunBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnCancel;

  @NonNull
  public final Button BtnSubmit;

  @NonNull
  public final EditText EdtDesPolyGunArea;

  @NonNull
  public final EditText EdtNamePolyGunArea;

  @NonNull
  public final ImageView ImgCloseBottomSheetPolyGun;

  @NonNull
  public final LinearLayout RootBottomSheet;

  @NonNull
  public final KavehColorPicker colorPickerView;

  @NonNull
  public final KavehHueSlider hueSlider;

  /**
   * rootView and RootBottomSheet receive the same LinearLayout from bind, so both fields refer to
   * one view.
   */
  private PolygunBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button BtnCancel,
      @NonNull Button BtnSubmit, @NonNull EditText EdtDesPolyGunArea,
      @NonNull EditText EdtNamePolyGunArea, @NonNull ImageView ImgCloseBottomSheetPolyGun,
      @NonNull LinearLayout RootBottomSheet, @NonNull KavehColorPicker colorPickerView,
      @NonNull KavehHueSlider hueSlider) {
    this.rootView = rootView;
    this.BtnCancel = BtnCancel;
    this.BtnSubmit = BtnSubmit;
    this.EdtDesPolyGunArea = EdtDesPolyGunArea;
    this.EdtNamePolyGunArea = EdtNamePolyGunArea;
    this.ImgCloseBottomSheetPolyGun = ImgCloseBottomSheetPolyGun;
    this.RootBottomSheet = RootBottomSheet;
    this.colorPickerView = colorPickerView;
    this.hueSlider = hueSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolygunBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolygunBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root gets no parent-derived layout params. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.polygun_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolygunBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception naming its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the first one reached is
      // named: with Btn_Submit and hueSlider both missing, the message cites Btn_Submit.
      id = R.id.Btn_Cancel;
      Button BtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (BtnCancel == null) {
        break missingId;
      }

      id = R.id.Btn_Submit;
      Button BtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (BtnSubmit == null) {
        break missingId;
      }

      id = R.id.Edt_DesPolyGunArea;
      EditText EdtDesPolyGunArea = ViewBindings.findChildViewById(rootView, id);
      if (EdtDesPolyGunArea == null) {
        break missingId;
      }

      id = R.id.Edt_NamePolyGunArea;
      EditText EdtNamePolyGunArea = ViewBindings.findChildViewById(rootView, id);
      if (EdtNamePolyGunArea == null) {
        break missingId;
      }

      id = R.id.Img_CloseBottomSheetPolyGun;
      ImageView ImgCloseBottomSheetPolyGun = ViewBindings.findChildViewById(rootView, id);
      if (ImgCloseBottomSheetPolyGun == null) {
        break missingId;
      }

      // RootBottomSheet is the root itself, not a looked-up child, so no id is assigned and no
      // null check is needed here.
      LinearLayout RootBottomSheet = (LinearLayout) rootView;

      id = R.id.colorPickerView;
      KavehColorPicker colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.hueSlider;
      KavehHueSlider hueSlider = ViewBindings.findChildViewById(rootView, id);
      if (hueSlider == null) {
        break missingId;
      }

      return new PolygunBottomSheetBinding((LinearLayout) rootView, BtnCancel, BtnSubmit,
          EdtDesPolyGunArea, EdtNamePolyGunArea, ImgCloseBottomSheetPolyGun, RootBottomSheet,
          colorPickerView, hueSlider);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, and
    // getResourceName turns it into the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
