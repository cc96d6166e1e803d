/*
 * Shows a five-star rating dialog and acts on the choice: one to four stars open a feedback form
 * whose checkbox and text answers are logged to Flurry, while five stars lead to the app's store
 * listing. showIfDue decides whether to open it, using the rated flag and show count that
 * RatePrefs stores plus remote config values. A star click sets rating, resets the stars above it,
 * slides in the action button and calls showRating. showRating fades the chosen stars and posts
 * StarPulse runnables on handler, which call back through the static accessors into scaleStar.
 * Tapping the action button marks the user as rated and closes the dialog through safeDismiss.
 */
package app.rate;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.garleren.libads.R;

import java.util.HashMap;

import app.ads.AdConfig;
import com.flurry.android.FlurryAgent;

/**
 * Listens for clicks on all five stars, the close icon and the action button; onClick tells them
 * apart by view id.
 */
public class RateDialog extends Dialog implements View.OnClickListener {
    /**
     * The five star views are null until onCreate finds them; showRating and the StarPulse
     * runnables act on them.
     */
    public ImageView star1;

    public ImageView star2;

    public ImageView star3;

    public ImageView star4;

    public ImageView star5;

    /**
     * rateButton and rateText are the same txt_rate view, found twice in onCreate; its current
     * text decides which action a tap runs.
     */
    public View rateButton;

    public TextView rateText;

    /**
     * Holds the txt_content view, not the whole layout, which onCreate's local of the same name
     * shadows; shown for five stars and hidden for one to four.
     */
    public View contentView;

    /**
     * Feedback form shown for one to four stars; its checkboxes and text are read when the action
     * button is tapped.
     */
    public View feedbackLayout;
    public CheckBox noEasyCheck, manyAdsCheck, bugsCheck;
    public EditText feedbackInput;

    /**
     * Last star chosen, 1 to 5, or 0 before any click; it starts the feedback string.
     */
    public int rating = 0;

    /**
     * Built with the constructing thread's Looper, so the delayed star pulses run on that thread.
     */
    public Handler handler = new Handler();

    /**
     * One pulse per star, each reaching scaleStar through the static accessors; showRating posts
     * them with staggered delays.
     */
    public Runnable starAnim1 = new StarPulse1(this);
    public Runnable starAnim2 = new StarPulse2(this);
    public Runnable starAnim3 = new StarPulse3(this);
    public Runnable starAnim4 = new StarPulse4(this);
    public Runnable starAnim5 = new StarPulse5(this);

    public Context context;

    /**
     * The context is kept for inflating, strings, toasts, starting the store activity and the
     * finishing check in safeDismiss.
     */
    public RateDialog(@NonNull Context context) {
        super(context, R.style.cn_hs_infqtl);
        this.context = context;
    }

    /**
     * Shows the dialog when due: never after a rate or feedback, else at every rate_again_times-th
     * count when the rate_rate draw passes. Returns whether it showed.
     */
    public static boolean showIfDue(Activity activity) {
        // A value of 0 or less, including the -1 from unreadable config, stops the dialog;
        // otherwise counts divisible by times pass, e.g. times 3 allows counts 0, 3 and 6. The
        // count is only read here; incrementRateCount advances it. shouldShowRate is tested last,
        // so its random draw happens only after the other tests pass.
        int times = RatePrefs.getRateAgainTimes(activity);
        if (activity.getSharedPreferences(RatePrefs.PREFS_NAME, Context.MODE_PRIVATE).getBoolean(RatePrefs.KEY_RATED, false)
                || times <= 0 || RatePrefs.getRateCount(activity) % times != 0 || !RatePrefs.shouldShowRate(activity)) {
            return false;
        }
        new RateDialog(activity).show();
        return true;
    }

    /**
     * These static accessors and pulseStar let the StarPulse runnables reach this dialog's stars
     * and its scaleStar.
     */
    public static ImageView getStar1(RateDialog dialog) {
        return dialog.star1;
    }

    public static void pulseStar(RateDialog dialog, ImageView imageView, long duration) {
        dialog.scaleStar(imageView, duration);
    }

    public static ImageView getStar2(RateDialog dialog) {
        return dialog.star2;
    }

    public static ImageView getStar3(RateDialog dialog) {
        return dialog.star3;
    }

    public static ImageView getStar4(RateDialog dialog) {
        return dialog.star4;
    }

    public static ImageView getStar5(RateDialog dialog) {
        return dialog.star5;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent; setContentView below attaches it.
        View contentView = View.inflate(this.context, R.layout.xml_hs_dialog_rate, null);

        star1 = contentView.findViewById(R.id.iv_star_1);
        star1.setOnClickListener(this);
        star2 = contentView.findViewById(R.id.iv_star_2);
        star2.setOnClickListener(this);
        star3 = contentView.findViewById(R.id.iv_star_3);
        star3.setOnClickListener(this);
        star4 = contentView.findViewById(R.id.iv_star_4);
        star4.setOnClickListener(this);
        star5 = contentView.findViewById(R.id.iv_star_5);
        star5.setOnClickListener(this);

        rateButton = contentView.findViewById(R.id.txt_rate);
        rateButton.setOnClickListener(this);
        contentView.findViewById(R.id.iv_rate_close).setOnClickListener(this);

        // Same view as rateButton; its text later chooses between the feedback and store actions.
        rateText = contentView.findViewById(R.id.txt_rate);

        contentView.findViewById(R.id.rate_hand);
        contentView.findViewById(R.id.rate_arrow_head);

        this.contentView = contentView.findViewById(R.id.txt_content);
        feedbackLayout = contentView.findViewById(R.id.ly_feedback);

        noEasyCheck = contentView.findViewById(R.id.cb_noteasy);
        manyAdsCheck = contentView.findViewById(R.id.cb_manyads);
        bugsCheck = contentView.findViewById(R.id.cb_havebugs);
        feedbackInput = contentView.findViewById(R.id.et_feedback);

        setContentView(contentView);

        // Centres the window; its width is set below.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        // Each flag toggle pair cancels out; only the counter advances.
        Context appContext = context.getApplicationContext();
        RateFlags.enabled ^= true;
        RateFlags.counter++;
        RateFlags.enabled ^= true;
        RateFlags.enabled ^= true;
        RateFlags.counter++;
        RateFlags.enabled ^= true;
        appContext.getResources();
        RateFlags.enabled ^= true;
        RateFlags.counter++;
        RateFlags.enabled ^= true;
        RateFlags.enabled ^= true;
        RateFlags.counter++;
        RateFlags.enabled ^= true;
        float density = appContext.getResources().getDisplayMetrics().density;
        RateFlags.enabled ^= true;
        RateFlags.counter++;
        RateFlags.enabled ^= true;
        RateFlags.enabled ^= true;
        RateFlags.counter++;
        RateFlags.enabled ^= true;
        // Width is 270 dp in pixels, rounded: at density 2.0, 270 × 2 + 0.5 = 540.5, cast to 540.
        params.width = (int) (density * 270f + 0.5f);
        window.setAttributes(params);

        // Neither back nor an outside touch closes it; it closes through the close icon or the
        // action button, both via safeDismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Hidden until a star is chosen; slideDown shows it on the first star click, so the action
        // button can't be tapped while rating is still 0.
        rateText.setVisibility(View.GONE);
        new Handler().post(new NoOpRunnable(this));
    }

    @Override
    public void onClick(View view) {
        // Close only dismisses; rating and the stored flag are left alone, so showIfDue may show
        // the dialog again later.
        if (view.getId() == R.id.iv_rate_close) {
            this.safeDismiss();
        } else if (view.getId() == R.id.iv_star_1) {
            this.rating = 1;
            HashMap map = new HashMap();
            map.put("Rate", "1s");
            FlurryAgent.logEvent("Rate", map);
            rateText.setText(R.string.cn_hs_xjy_kjjigfhp);
            star2.setImageResource(R.drawable.rate_star_b);
            star3.setImageResource(R.drawable.rate_star_b);
            star4.setImageResource(R.drawable.rate_star_b);
            star5.setImageResource(R.drawable.rate_star_b);
            feedbackLayout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            // Animates only the first time; later star clicks leave the button in place.
            this.slideDown(rateButton);
            this.showRating(1);
        } else {
            // Assigned in each star branch; any other id returns before it is read.
            int starCount;
            if (view.getId() == R.id.iv_star_2) {
                this.rating = 2;
                HashMap map = new HashMap();
                map.put("Rate", "2s");
                FlurryAgent.logEvent("Rate", map);
                rateText.setText(R.string.cn_hs_xjy_kjjigfhp);
                star3.setImageResource(R.drawable.rate_star_b);
                star4.setImageResource(R.drawable.rate_star_b);
                star5.setImageResource(R.drawable.rate_star_b);
                starCount = 2;
                feedbackLayout.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
            } else if (view.getId() == R.id.iv_star_3) {
                this.rating = 3;
                HashMap map =new HashMap();
                map.put("Rate", "3s");
                FlurryAgent.logEvent("Rate", map);
                rateText.setText(R.string.cn_hs_xjy_kjjigfhp);
                star4.setImageResource(R.drawable.rate_star_b);
                star5.setImageResource(R.drawable.rate_star_b);
                starCount = 3;
                feedbackLayout.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
            } else if (view.getId() == R.id.iv_star_4) {
                this.rating = 4;
                HashMap map = new HashMap();
                map.put("Rate", "4s");
                FlurryAgent.logEvent("Rate", map);
                rateText.setText(R.string.cn_hs_xjy_kjjigfhp);
                star5.setImageResource(R.drawable.rate_star_b);
                starCount = 4;
                feedbackLayout.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
            } else if (view.getId() == R.id.iv_star_5) {
                this.rating = 5;
                HashMap map = new HashMap();
                map.put("Rate", "5s");
                FlurryAgent.logEvent("Rate", map);
                rateText.setText(R.string.cn_hs_xjy_wfyj);
                starCount = 5;

                feedbackLayout.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
            } else {
                if (view.getId() == R.id.txt_rate) {
                    String str;
                    // Matches the text set for one to four stars; after a five-star choice the
                    // match fails and the store branch runs.
                    if (rateText.getText().equals(this.context.getString(R.string.cn_hs_xjy_kjjigfhp))) {
                        HashMap map =new HashMap();
                        map.put("Rate", "fb");
                        FlurryAgent.logEvent("Rate", map);
                        // Joins rating, checked boxes and text with underscores: rating 2 with the
                        // first and third boxes and text "slow" gives "2_noteasy_havebugs_slow";
                        // empty text still adds a trailing underscore.
                        try {
                            str = String.valueOf(this.rating);
                            if (noEasyCheck != null && noEasyCheck.isChecked()) {
                                str += "_noteasy";
                            }
                            if (manyAdsCheck != null && manyAdsCheck.isChecked()) {
                                str += "_manyads";
                            }
                            if (bugsCheck != null && bugsCheck.isChecked()) {
                                str += "_havebugs";
                            }
                            if (this.feedbackInput != null && feedbackInput.getText() != null) {
                                str += "_" + this.feedbackInput.getText().toString();
                            }
                            HashMap feedbackMap = new HashMap();
                            feedbackMap.put("FeedBack", str);
                            FlurryAgent.logEvent("FeedBack", feedbackMap);
                            // The toast depends on AdConfig.isPercentHit for this key, so it may
                            // not appear.
                            if (AdConfig.isPercentHit("is_show_rate_toast")) {
                                Toast.makeText(this.context, "Thanks for your rate,Best wish to you!", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            RatePrefs.markRated(this.context);
                            this.safeDismiss();
                        }
                    } else {
                        HashMap map =new HashMap();
                        map.put("Rate", "rate");
                        FlurryAgent.logEvent("Rate", map);
                        try {
                            // Opens the app's own listing through the market scheme; if no app
                            // handles it, startActivity throws and the catch shows a short toast.
                            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.context.getPackageName())));
                            if (AdConfig.isPercentHit("is_show_rate_toast")) {
                                Toast.makeText(this.context, "Please give 5-stars to support us,Best wish to you.", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this.context, "No Play Store installed on device", Toast.LENGTH_SHORT).show();
                        } finally {
                            // Marks rated even when no store opened, so showIfDue won't show the
                            // dialog again.
                            RatePrefs.markRated(this.context);
                            this.safeDismiss();
                        }
                    }
                }
                // Action and other ids end here; only stars 2 to 5 fall through to the shared
                // animation below, since star 1 ran its own.
                return;
            }
            this.slideDown(rateButton);
            this.showRating(starCount);
        }
    }

    /**
     * Fades stars 1 to n over 186 ms, then pulses star k at 186 + 62 × (k − 1) ms: for n = 3,
     * stars 1, 2 and 3 pulse at 186, 248 and 310. Any n other than 1 to 4 takes the five-star
     * branch.
     */
    public final void showRating(int n) {
        int fadeOutTime = 186;
        if (n == 1) {
            fadeStars(fadeOutTime, this.star1);
            this.handler.postDelayed(this.starAnim1, 186);
        } else if (n == 2) {
            fadeStars(fadeOutTime, this.star1, this.star2);
            this.handler.postDelayed(this.starAnim1, 186);
            this.handler.postDelayed(this.starAnim2, 248);
        } else if (n == 3) {
            fadeStars(fadeOutTime, this.star1, this.star2, this.star3);
            this.handler.postDelayed(this.starAnim1, 186);
            this.handler.postDelayed(this.starAnim2, 248);
            this.handler.postDelayed(this.starAnim3, 310);
        } else if (n == 4) {
            fadeStars(fadeOutTime, this.star1, this.star2, this.star3, this.star4);
            this.handler.postDelayed(this.starAnim1, 186);
            this.handler.postDelayed(this.starAnim2, 248);
            this.handler.postDelayed(this.starAnim3, 310);
            this.handler.postDelayed(this.starAnim4, 372);
        } else {
            fadeStars(fadeOutTime, this.star1, this.star2, this.star3, this.star4, this.star5);
            this.handler.postDelayed(this.starAnim1, 186);
            this.handler.postDelayed(this.starAnim2, 248);
            this.handler.postDelayed(this.starAnim3, 310);
            this.handler.postDelayed(this.starAnim4, 372);
            this.handler.postDelayed(this.starAnim5, 434);
        }
    }

    /**
     * Star 1 dips to transparent and back; the others stay at alpha 0 after the fade until
     * scaleStar sets alpha back to 1. Null or empty input does nothing.
     */
    public final void fadeStars(long duration, ImageView... imageViews) {
        if (imageViews != null && imageViews.length != 0) {
            int k = imageViews.length;

            for (int i = 0; i < k; ++i) {
                ImageView v = imageViews[i];
                ObjectAnimator fadeOut;
                if (v == this.star1) {
                    fadeOut = ObjectAnimator.ofFloat(v, "alpha", new float[]{1.0F, 0.0F, 1.0F});
                } else {
                    fadeOut = ObjectAnimator.ofFloat(v, "alpha", new float[]{1.0F, 0.0F});
                }

                fadeOut.setDuration(duration).start();
            }
        }
    }

    /**
     * Reveals a hidden view by sliding it from one height above into place over 300 ms; a visible
     * view is left alone.
     */
    public final void slideDown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            int height = view.getHeight();
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{(float) (-height), 0.0F});
            animator.setDuration(300L).start();
        }

    }

    /**
     * Scales the star from 0.9 up to 1.2 and settles it at 1.0 over the given duration, and at
     * once swaps in rate_star_a with full alpha, undoing fadeStars' fade to 0.
     */
    public final void scaleStar(ImageView imageView, long duration) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{0.9F, 1.2F, 1.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{0.9F, 1.2F, 1.0F});
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(duration);
        set.start();
        imageView.setImageResource(R.drawable.rate_star_a);
        imageView.setAlpha(1F);
    }

    /**
     * Skips dismiss when the owning activity is finishing or destroyed, since its window is going
     * away; isDestroyed is only checked from API 17, where it exists. A context that is not an
     * activity always dismisses.
     */
    public final void safeDismiss() {
        Context context = this.context;
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()) {
                return;
            }
        }

        dismiss();
    }
}
