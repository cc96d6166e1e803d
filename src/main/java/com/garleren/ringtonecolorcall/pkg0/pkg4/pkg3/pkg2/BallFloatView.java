/*
 * A floating ball view that shows an icon and an optional call-time label. The constructor
 * inflates the layout into the view itself and caches the label, the icon and the icon's layout
 * params. setCallTime then toggles the label and resizes the icon to match.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.call.ui.DisplayUtils;

import com.garleren.ringtonecolorcall.R;

public class BallFloatView extends RelativeLayout {
    public static float counter = 301.0F;
    public Context context;
    public TextView callTimeView;
    public ImageView iconView;
    public LinearLayout.LayoutParams layoutParams;

    /**
     * Every other constructor ends here. The icon's layout params are cast to
     * LinearLayout.LayoutParams, so the inflated layout must place the icon inside a LinearLayout,
     * or construction throws ClassCastException.
     */
    public BallFloatView(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        counter += 1.0F;
        LayoutInflater.from(this.context).inflate(R.layout.xml_hs_anjb_gfqq_kqtfy, this);
        counter += 1.0F;
        callTimeView = findViewById(R.id.id_hs_hfqq_ynrj);
        iconView =  findViewById(R.id.id_hs_umtsj_nhts);
        layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
        counter += 1.0F;
    }

    public BallFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        counter += 1.0F;
    }

    public BallFloatView(Context context) {
        this(context, null, 0);
        counter += 1.0F;
    }

    /**
     * A non-empty time shows the label and shrinks the icon to a 20 dp square. A null or empty
     * time hides the label and grows the icon to 30 dp, filling the space the label left.
     */
    public void setCallTime(String time) {
        if (callTimeView != null) {
            float size;
            if (!TextUtils.isEmpty(time)) {
                callTimeView.setVisibility(View.VISIBLE);
                callTimeView.setText(time);
                size = 20.0F;
                if (layoutParams != null) {
                    layoutParams.width = DisplayUtils.dpToPx(context, size);
                }
            } else {
                callTimeView.setVisibility(View.GONE);
                size = 30.0F;
                if (layoutParams != null) {
                    layoutParams.width = DisplayUtils.dpToPx(context, size);
                }

            }
            layoutParams.height = DisplayUtils.dpToPx(context, size);
        }
    }


}
