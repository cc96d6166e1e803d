/*
 * Each tap starts PermissionsOpenActivity with an explicit intent whose context is the fragment's
 * host activity, launched through the fragment's own startActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.PermissionsOpenActivity;
import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment;

/**
 * The permissions item: opens the permission checklist.
 */
public class PermissionsOpenListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public PermissionsOpenListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Needs the fragment attached, since only then does getActivity return the host.
        fragment.startActivity(new Intent(fragment.getActivity(), PermissionsOpenActivity.class));
    }
}
