/*
 * Connects a WhiteListDialog to its views. The constructor looks up required views under source
 * and sends clicks on the close view to onDialogClose. unbind removes that listener and clears
 * both held references.
 */
package com.garleren.ringtonecolorcall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WhiteListDialog_ViewBinding implements Unbinder {
  public WhiteListDialog target;

  public View closeView;

  @UiThread
  public WhiteListDialog_ViewBinding(final WhiteListDialog target, View source) {
    this.target = target;

    View view;
    // Both lookups throw when the id is absent, so a layout lacking either view fails at bind
    // time; the ImageView result is kept only in a local.
    ImageView imageGif = Utils.findRequiredViewAsType(source, R.id.id_hs_nrflj_lnk, "field 'image_gif'",
        ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_hs_infqtl_hqtxj, "method 'onDialogClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteListDialog target = this.target;
    // target is cleared just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
