/*
 * Binds mu_ShareActivity to its layout in ButterKnife style: the constructor requires that
 * ad_container exists in source, and the library lookup throws when it is missing; unbind may run
 * only once.
 */
package com.ixvoro.colorcall.ringtone.editor.audio;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.colorcall.ringtone.editor.R;

public class mu_ShareActivity_ViewBinding implements Unbinder {
  public mu_ShareActivity target;

  @UiThread
  public mu_ShareActivity_ViewBinding(mu_ShareActivity target, View source) {
    this.target = target;

    // only checks that the view exists; the activity does not keep it
    Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    mu_ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any second unbind call hit the exception above.
    this.target = null;

  }
}
