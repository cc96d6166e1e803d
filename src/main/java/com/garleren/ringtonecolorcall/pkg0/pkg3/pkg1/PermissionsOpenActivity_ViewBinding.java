/*
 * Binds PermissionsOpenActivity's views and click handlers to its inflated layout, and undoes that
 * on unbind. The constructor looks up each required view and stores the ones the activity reads in
 * its public fields. It also attaches listener objects that call back into the activity, and keeps
 * each clickable view here so unbind can detach its listener. unbind clears the activity's fields,
 * detaches every listener, and throws if called a second time.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.download.OverClickListener;
import app.download.Permission1ClickListener;
import app.download.Permission2ClickListener;
import app.download.Permission3ClickListener;
import app.download.Permission4ClickListener;
import app.download.Permission5ClickListener;
import app.download.Permission6ClickListener;
import app.download.BackClickListener;

import com.garleren.ringtonecolorcall.R;

public class PermissionsOpenActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target is how a repeated unbind is detected.
     */
    public PermissionsOpenActivity target;

    /**
     * These views are held only so unbind can remove their listeners.
     */
    public View overView;

    public View suc1View;

    public View suc2View;

    public View suc3View;

    public View suc4View;

    public View suc5View;

    public View suc6View;
    public View backView;

    @UiThread
    public PermissionsOpenActivity_ViewBinding(final PermissionsOpenActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.id_hs_gys_tajw, "field 'btn_over' and method 'onOverClick'");
        // The cast result is discarded; the call only checks that the view is a TextView.
        Utils.castView(view, R.id.id_hs_gys_tajw, "field 'btn_over'", TextView.class);
        overView = view;
        view.setOnClickListener(new OverClickListener(this, target));
        target.item_per1 = Utils.findRequiredViewAsType(source, R.id.id_hs_nyjr_ujw6, "field 'item_per1'", FrameLayout.class);
        target.item_per2 = Utils.findRequiredViewAsType(source, R.id.id_hs_nyjr_ujw7, "field 'item_per2'", FrameLayout.class);
        target.item_per3 = Utils.findRequiredViewAsType(source, R.id.id_hs_nyjr_ujw8, "field 'item_per3'", FrameLayout.class);
        target.item_per4 = Utils.findRequiredViewAsType(source, R.id.id_hs_nyjr_ujw9, "field 'item_per4'", FrameLayout.class);
        target.item_per5 = Utils.findRequiredViewAsType(source, R.id.id_hs_nyjr_ujw0, "field 'item_per5'", FrameLayout.class);
        target.item_per6 = Utils.findRequiredViewAsType(source, R.id.id_hs_nyjr_ujw1, "field 'item_per6'", FrameLayout.class);

        target.open_per1 = Utils.findRequiredViewAsType(source, R.id.id_hs_tujs_ujw6, "field 'open_per1'", TextView.class);
        target.open_per2 = Utils.findRequiredViewAsType(source, R.id.id_hs_tujs_ujw7, "field 'open_per2'", TextView.class);
        // These three lookups store nothing; they only require that the views exist and have the
        // right type.
        Utils.findRequiredViewAsType(source, R.id.id_hs_tujs_ujw8, "field 'open_per3'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.id_hs_tujs_ujw9, "field 'open_per4'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.id_hs_tujs_ujw0, "field 'open_per5'", TextView.class);

        // The success markers double as click targets: tapping marker N runs onPerNClick through
        // its listener.
        view = Utils.findRequiredView(source, R.id.id_hs_tujs_xzh6, "field 'open_suc1' and method 'onPer1Click'");
        target.open_suc1 = view;
        suc1View = view;
        view.setOnClickListener(new Permission1ClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.id_hs_tujs_xzh7, "field 'open_suc2' and method 'onPer2Click'");
        target.open_suc2 = view;
        suc2View = view;
        view.setOnClickListener(new Permission2ClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.id_hs_tujs_xzh8, "field 'open_suc3' and method 'onPer3Click'");
        // Markers 3 to 5 are kept only so their listeners can be removed; the activity has no
        // fields for them.
        suc3View = view;
        view.setOnClickListener(new Permission3ClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.id_hs_tujs_xzh9, "field 'open_suc4' and method 'onPer4Click'");
        suc4View = view;
        view.setOnClickListener(new Permission4ClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.id_hs_tujs_xzh0, "field 'open_suc5' and method 'onPer5Click'");
        suc5View = view;
        view.setOnClickListener(new Permission5ClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.id_hs_tujs_xzh1, "field 'open_suc6' and method 'onPer6Click'");
        target.open_suc6 = view;
        suc6View = view;
        view.setOnClickListener(new Permission6ClickListener(this, target));

        // Lookup only enforces that the view is present and is a TextView.
        Utils.findRequiredViewAsType(source, R.id.id_hs_lznij_ynu7, "field 'guide_tip2'", TextView.class);

        // 返回按钮监听
        view = Utils.findRequiredView(source, R.id.id_hs_ujw_gfhp, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target is nulled.
        PermissionsOpenActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.item_per1 = null;
        target.item_per2 = null;
        target.item_per3 = null;
        target.item_per4 = null;
        target.item_per5 = null;
        target.item_per6 = null;

        target.open_per1 = null;
        target.open_per2 = null;

        target.open_suc1 = null;
        target.open_suc2 = null;
        target.open_suc6 = null;

        // Removes every listener set in the constructor, so the listener objects no longer
        // reference the activity through the views.
        overView.setOnClickListener(null);
        overView = null;
        suc1View.setOnClickListener(null);
        suc1View = null;
        suc2View.setOnClickListener(null);
        suc2View = null;
        suc3View.setOnClickListener(null);
        suc3View = null;
        suc4View.setOnClickListener(null);
        suc4View = null;
        suc5View.setOnClickListener(null);
        suc5View = null;
        suc6View.setOnClickListener(null);
        suc6View = null;

        // 返回按钮监听解绑
        backView.setOnClickListener(null);
        backView = null;
    }
}
