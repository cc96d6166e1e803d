/*
 * Full-screen guide that shows a permission help image and closes on the first touch. The image is
 * loaded with Glide, while the data and listener hooks do nothing.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ApplicationVersionSignature;

import app.device.support.WeakHolder;

import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.BaseActivity;

public class PermissionGuideActivity extends BaseActivity<PermissionGuideActivity, WeakHolder> {
    @Override
    public void initView() {
        ImageView permissionImage = findViewById(R.id.id_hs_lznij_xmtb);
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).asDrawable();
        requestBuilder = requestBuilder.load(R.drawable.res_hs_ujwrnxxnts_lznij_xmtz);
        // The app-version signature keys Glide's cache on the installed version, so an update that
        // changes the drawable is not shown a stale cached image.
        requestBuilder.apply(RequestOptions.signatureOf(ApplicationVersionSignature.obtain(this))).into(permissionImage);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Returns a new, empty holder on each call.
     */
    @Override
    public WeakHolder get() {
        return new WeakHolder<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.xml_hs_fhynanyd_ujwrnxxnts_lznij;
    }

    @Override
    public void initListener() {

    }

    /**
     * Any touch event, including the first down of a gesture, finishes the activity; the event is
     * still passed to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }
}
