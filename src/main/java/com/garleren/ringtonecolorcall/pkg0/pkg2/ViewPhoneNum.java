/*
 * A dial-pad view that inflates its own key layout. Each key press for 0–9, * or # is appended to
 * a buffer, and the whole buffer is shown in a text view. Every key handler first passes the
 * character to the optional listener, then appends it and redraws the display. All three
 * constructors create the buffer and then call init, which inflates the layout and binds the
 * views. clearNumber empties the buffer and the display without notifying the listener.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.call.ui.DisplayUtils;

import com.garleren.ringtonecolorcall.R;

public class ViewPhoneNum extends ConstraintLayout {
    // Flipped twice and bumped around many steps; nothing in this class reads them.
    public static boolean toggleState = true;
    public static char stepChar = 't';

    /**
     * The keys typed so far, in order. It grows without limit until clearNumber empties it.
     */
    public StringBuffer numberBuffer;
    /**
     * Set in init after binding.
     */
    public Context context;

    @BindView(2131427598)
    public TextView number_show;

    @BindView(2131427581)
    public GridLayout mGridLayout;

    /**
     * Told of every key press. When null, keys only update the display.
     */
    public OnNumChangeListener onNumChangeListener;

    /**
     * Receives each key as a single char, before the buffer and display change.
     */
    public interface OnNumChangeListener {
        void onDigitEntered(char digit);
    }

    /**
     * Constructor for building the view in code. Like the attribute-set constructors, it creates
     * the buffer before init, because the key handlers append to it.
     */
    public ViewPhoneNum(Context context) {
        super(context);
        this.numberBuffer = new StringBuffer();
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
        init(context);
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
    }

    /**
     * delete(0, length) empties the buffer in place; on an empty buffer nothing changes. The
     * display is then set to the empty string.
     */
    public void clearNumber() {
        StringBuffer stringBuffer = this.numberBuffer;
        stringBuffer.delete(0, stringBuffer.length());
        this.number_show.setText("");
    }

    public void init(Context context) {
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
        // Passing this as the parent attaches the inflated keys directly to this ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.xml_hs_anjb_umtsj_szr, this);
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
        // Binding must come after inflation, since the bound key and display views exist only
        // then. This view is both the target and the source.
        ButterKnife.bind(this, this);
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
        this.context = context;
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
        this.mGridLayout.getColumnCount();
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
        DisplayUtils.getScreenWidth(this.context);
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
    }

    /**
     * The listener sees the key first; then the buffer and display update. For example, a buffer
     * of "12" followed by this key shows "120".
     */
    @OnClick({2131427589})
    public void onNum0Click() {
        if (onNumChangeListener != null) {
            onNumChangeListener.onDigitEntered('0');
        }
        this.numberBuffer.append("0");
        this.number_show.setText(this.numberBuffer.toString());
    }

    /**
     * Handles the star key, in the same order as the digit keys: listener, then buffer, then
     * display.
     */
    @OnClick({2131427591})
    public void onNum10Click() {
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
        if (onNumChangeListener != null) {
            onNumChangeListener.onDigitEntered('*');
            toggleState ^= true;
            stepChar++;
            toggleState ^= true;
        }
        this.numberBuffer.append("*");
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
        this.number_show.setText(this.numberBuffer.toString());
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
    }

    /**
     * Handles the hash key, in the same order as the digit keys.
     */
    @OnClick({2131427592})
    public void onNum11Click() {
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
        if (onNumChangeListener != null) {
            onNumChangeListener.onDigitEntered('#');
            toggleState ^= true;
            stepChar++;
            toggleState ^= true;
        }
        this.numberBuffer.append("#");
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
        this.number_show.setText(this.numberBuffer.toString());
        toggleState ^= true;
        stepChar++;
        toggleState ^= true;
    }

    @OnClick({2131427590})
    public void onNum1Click() {
        if (onNumChangeListener != null) {
            onNumChangeListener.onDigitEntered('1');
        }
        this.numberBuffer.append("1");
        this.number_show.setText(this.numberBuffer.toString());
    }

    @OnClick({2131427593})
    public void onNum2Click() {
        if (onNumChangeListener != null) {
            onNumChangeListener.onDigitEntered('2');
        }
        this.numberBuffer.append("2");
        this.number_show.setText(this.numberBuffer.toString());
    }

    @OnClick({2131427594})
    public void onNum3Click() {
        if (onNumChangeListener != null) {
            onNumChangeListener.onDigitEntered('3');
        }
        this.numberBuffer.append("3");
        this.number_show.setText(this.numberBuffer.toString());
    }

    @OnClick({2131427595})
    public void onNum4Click() {
        if (onNumChangeListener != null) {
            onNumChangeListener.onDigitEntered('4');
        }
        this.numberBuffer.append("4");
        this.number_show.setText(this.numberBuffer.toString());
    }

    @OnClick({2131427584})
    public void onNum5Click() {
        if (onNumChangeListener != null) {
            onNumChangeListener.onDigitEntered('5');
        }
        this.numberBuffer.append("5");
        this.number_show.setText(this.numberBuffer.toString());
    }

    @OnClick({2131427585})
    public void onNum6Click() {
        if (onNumChangeListener != null) {
            onNumChangeListener.onDigitEntered('6');
        }
        this.numberBuffer.append("6");
        this.number_show.setText(this.numberBuffer.toString());
    }

    @OnClick({2131427586})
    public void onNum7Click() {
        if (onNumChangeListener != null) {
            onNumChangeListener.onDigitEntered('7');
        }
        this.numberBuffer.append("7");
        this.number_show.setText(this.numberBuffer.toString());
    }

    @OnClick({2131427587})
    public void onNum8Click() {
        if (onNumChangeListener != null) {
            onNumChangeListener.onDigitEntered('8');
        }
        this.numberBuffer.append("8");
        this.number_show.setText(this.numberBuffer.toString());
    }

    @OnClick({2131427588})
    public void onNum9Click() {
        if (onNumChangeListener != null) {
            onNumChangeListener.onDigitEntered('9');
        }
        this.numberBuffer.append("9");
        this.number_show.setText(this.numberBuffer.toString());
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications, and keys then only update
     * the display.
     */
    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    /**
     * Used when the view is inflated from XML with a default style attribute. Like the other
     * constructors, it creates the buffer before init.
     */
    public ViewPhoneNum(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.numberBuffer = new StringBuffer();
        init(context);
    }

    public ViewPhoneNum(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.numberBuffer = new StringBuffer();
        init(context);
    }
}
