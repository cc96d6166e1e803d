package app.call;

import android.widget.Toast;

import com.garleren.ringtonecolorcall.ThemeFragment;

public class NetworkErrorToast2 implements Runnable {

    public final ThemeLoadCallback loadCallback;
    public final boolean isLimitedService;

    public NetworkErrorToast2(ThemeLoadCallback themeLoadCallback, boolean isLimitedService) {
        loadCallback = themeLoadCallback;
        this.isLimitedService = isLimitedService;
    }

    @Override
    public void run() {
        // true gets the unstable-network message, false the no-connection one. Duration 0 is
        // Toast.LENGTH_SHORT. The same layout call follows either way.
        if (isLimitedService) {
            Toast.makeText(loadCallback.clickHandler.fragment.getContext(),
                    "the network is unstable. Please try again later...",
                    0).show();
        } else {
            Toast.makeText(loadCallback.clickHandler.fragment.getContext(),
                    "unable to connect to the network, please try again later! ",
                    0).show();
        }

        ThemeFragment.getRefreshLayout(loadCallback.clickHandler.fragment).finishRefresh(false);
    }
}
