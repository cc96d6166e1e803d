/*
 * Dialog listener for the whitelist dialog that keeps a reference to the permissions activity; it
 * adds no methods of its own.
 */
package app.download;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.PermissionsOpenActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.SetWhiteLIstDialog;

public class WhiteListDialogCallback implements SetWhiteLIstDialog.DialogListener  {
    public final PermissionsOpenActivity activity;
    
    public WhiteListDialogCallback(PermissionsOpenActivity activity) {
        this.activity = activity;
    }
}
