/*
 * Runnable that the fragment load listener posts to the main thread to show a short toast about a
 * failed theme load.
 */
package app.call;

import android.widget.Toast;

public class NetworkErrorToast implements Runnable {
    public final ThemeFragmentLoadListener listener;
    public final boolean networkUnstable;

    @Override
    public void run() {
        // networkUnstable picks the text: true gives the unstable-network message, false the
        // no-connection message.
        Toast.makeText(this.listener.fragment.getContext(), this.networkUnstable ? "the network is unstable. Please try again later..." : "unable to connect to the network, please try again later! ", Toast.LENGTH_SHORT).show();
    }

    public NetworkErrorToast(ThemeFragmentLoadListener listener, boolean networkUnstable) {
        this.listener = listener;
        this.networkUnstable = networkUnstable;
    }
}
