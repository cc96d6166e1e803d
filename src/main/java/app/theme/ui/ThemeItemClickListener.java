/*
 * Handles a tap on a theme list item. It reads the item at the holder's current position and uses
 * remote AdConfig values plus a stored click count to decide whether an ad comes first. It then
 * opens the theme detail through the fragment, either directly or from an ad callback, and finally
 * stores the count plus one. The count lives under "theme_click" in the fragment's preferences and
 * is read before the decision, so the first click sees 0. Each preference step and the ad step sit
 * in their own try blocks that swallow exceptions, so a failure skips only that step.
 */
package app.theme.ui;

import android.content.SharedPreferences;
import android.view.View;

import app.ads.AdConfig;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;
import app.call.ThemeItemNativeAdCallback;
import app.call.ThemeItemCallback;
import app.call.ThemeAdapterListener;

import com.garleren.ringtonecolorcall.ThemeFragment;
import com.garleren.ringtonecolorcall.pkg0.ThemesRecyclerViewAdapter;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

public class ThemeItemClickListener implements View.OnClickListener {
    public final ThemesRecyclerViewAdapter.ViewHolder holder;

    public ThemeItemClickListener(ThemesRecyclerViewAdapter.ViewHolder viewHolder, ThemesRecyclerViewAdapter adapter) {
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens without a listener. A listener that is not a ThemeAdapterListener throws
        // ClassCastException at the cast below.
        if (this.holder.adapter.themeClickListener != null) {
            // getAdapterPosition gives -1 while the holder is being laid out or removed.
            // passThrough receives that index before the bounds check below rejects it.
            int index = this.holder.getAdapterPosition();
            this.holder.adapter.passThrough(index);
            if (index > -1 && index < this.holder.adapter.themes.size()) {
                ThemesBean bean = this.holder.adapter.themes.get(index);
                ThemeAdapterListener listener = (ThemeAdapterListener) this.holder.adapter.themeClickListener;
                // With no context, no theme opens and the click count is not advanced.
                if (listener.fragment.getContext() != null) {
                    int interval = AdConfig.getInt("click_interval");
                    int clickCount = 0;
                    try {
                        clickCount = ThemeFragment.getPreferences(listener.fragment).getInt("theme_click", 0);
                    } catch (Exception e) {
                    }
                    try {
                        if (AdConfig.getBoolean("click_ad_show") && interval > 0) {
                            // an ad is shown on every (interval + 1)-th click
                            interval++;
                            // For example, click_interval 3 makes the modulus 4, so stored counts
                            // 0, 4 and 8 show an ad; these are the 1st, 5th and 9th clicks.
                            if (clickCount % interval == 0) {
                                if (AdConfig.getBoolean("inter_native_adshow")) {
                                    // On the native ad path the theme opens before the ad and is
                                    // also kept as pendingBean. On the interstitial path opening
                                    // is left to the callback.
                                    listener.fragment.openThemeDetail(bean);
                                    listener.fragment.pendingBean = bean;
                                    NativeAdManager.getInstance().show(listener.fragment.getActivity(), new ThemeItemNativeAdCallback(listener), "click_adshow");
                                } else if (InterstitialAdManager.getInstance() != null) {
                                    InterstitialAdManager.getInstance().show(listener.fragment.getActivity(), new ThemeItemCallback(listener, bean), "i_click_adshow");
                                } else {
                                    listener.fragment.openThemeDetail(bean);
                                }
                            } else {
                                listener.fragment.openThemeDetail(bean);
                            }
                        } else {
                            listener.fragment.openThemeDetail(bean);
                        }
                    } catch (Exception e) {
                    }
                    // This step runs even if opening threw, because it has its own try block. If
                    // the earlier read failed, the count is still 0 and 1 is written.
                    try {
                        SharedPreferences.Editor editor = ThemeFragment.getPreferences(listener.fragment).edit();
                        clickCount++;
                        editor.putInt("theme_click", clickCount).commit();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
