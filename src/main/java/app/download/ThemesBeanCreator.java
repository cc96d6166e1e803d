/*
 * Parcelable creator that rebuilds a ThemesBean from a Parcel through its Parcel constructor and
 * makes ThemesBean arrays for unparceling lists.
 */
package app.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

public final class ThemesBeanCreator implements Parcelable.Creator {

    @Override public Object createFromParcel(Parcel in) {
        return new ThemesBean(in);
    }

    @Override public Object[] newArray(int size) {
        return new ThemesBean[size];
    }
}
