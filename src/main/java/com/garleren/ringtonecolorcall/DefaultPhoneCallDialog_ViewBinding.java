package com.garleren.ringtonecolorcall;

import android.view.View;

import butterknife.Unbinder;

/** Butter Knife binder for DefaultPhoneCallDialog, which binds no views. */
public class DefaultPhoneCallDialog_ViewBinding implements Unbinder {
    public DefaultPhoneCallDialog target;

    public DefaultPhoneCallDialog_ViewBinding(DefaultPhoneCallDialog target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        this.target = null;
    }
}
