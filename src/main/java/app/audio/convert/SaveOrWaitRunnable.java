/*
 * Decides on the activity's timeout handler what a save request does: conversion types 1 and 2
 * wait for the running conversion, and every other type starts saving at once. Conversion
 * parameters must be non-null, which the posting click listener checks first.
 */
package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class SaveOrWaitRunnable implements Runnable {
    public final PlayToggleClickListener owner;

    public SaveOrWaitRunnable(PlayToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int state = mu_ShareActivity.getConvertParam(this.owner.activity).convertType;
        if (state == 1 || state == 2) {
            mu_ShareActivity.waitForConvert(this.owner.activity);
        } else {
            mu_ShareActivity.startSaving(this.owner.activity);
        }
    }
}
