/*
 * Keeps one shared ActivityStack, created when the class loads. Callers fill its public activities
 * list, and closeActivities walks that list and finishes every entry whose runtime class is
 * exactly the given class. All other entries stay in place.
 */
package app.call.ui;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack extends ActivityStackBase{
    public static final ActivityStack instance;
    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_KmdsfsdiCdkmu60=" + 3613.0F);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkc0=" + "m_Hqfxx_execon_mvkc0");
        Log.d("UnusedCode", "m_c_KmdsfsdiCdkmu701=" + true);
        instance = new ActivityStack();
    }

    public List<Activity> activities = new ArrayList<>();

    public void closeActivities(Class clazz) {
        if (activities.isEmpty()) return;
        try {
            Iterator<Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // Comparing with equals on Class means subclasses of clazz do not match. Removing
                // through the iterator avoids a ConcurrentModificationException while the list is
                // being walked.
                if (activity.getClass().equals(clazz)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
