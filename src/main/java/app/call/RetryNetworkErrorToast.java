/*
 * Runs on the main thread after a theme load fails. It shows a short toast on the fragment's
 * context, chosen by networkUnstable, then closes the fragment's pull-to-refresh with
 * finishRefresh(false).
 */
package app.call;

import android.widget.Toast;

import com.garleren.ringtonecolorcall.ThemeFragment;

public class RetryNetworkErrorToast implements Runnable {

    /**
     * Reaches the fragment through its clickHandler field, for both the toast's context and the
     * refresh layout.
     */
    public final ThemeLoadCallback loadCallback;
    /**
     * Fixed at construction; it only selects which of the two messages appears.
     */
    public final boolean networkUnstable;

    public RetryNetworkErrorToast(ThemeLoadCallback themeLoadCallback, boolean networkUnstable) {
        loadCallback = themeLoadCallback;
        this.networkUnstable = networkUnstable;
    }

    @Override
    public void run() {
        // true gets the unstable-network message, false the no-connection one. The same
        // finishRefresh(false) follows either way.
        if (networkUnstable) {
            Toast.makeText(loadCallback.clickHandler.fragment.getContext(),
                    "the network is unstable. Please try again later...",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(loadCallback.clickHandler.fragment.getContext(),
                    "unable to connect to the network, please try again later! ",
                    Toast.LENGTH_SHORT).show();
        }

        ThemeFragment.getRefreshLayout(loadCallback.clickHandler.fragment).finishRefresh(false);
    }
}
