/*
 * Answers and ends phone calls and looks up the contact details for a number. answerCall picks its
 * route by platform level: reflective TelecomManager.acceptRingingCall, headset-hook key events
 * through AudioManager, the hidden telephony binder or a shell key event, or a headset hook sent
 * to the telecom media session through dispatchHeadsetHook. endCall runs a chain of fallbacks,
 * first through getTelephonyService, then endCallViaTelephony, then TelecomManager.endCall.
 * lookupContact queries the contacts provider and returns a ContactInfo.
 */
package app.call;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.RequiresApi;

import com.android.internal.telephony.ITelephony;
import com.garleren.ringtonecolorcall.pkg0.MyNotificationListenerService;

import app.theme.ui.ContactInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

public class PhoneCallHelper extends BaseHelper {
    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_ZryxoEdsvc50=" + 3348);
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + 1838.0);
        Log.d("UnusedCode", "m_kcc_ZryxoEdsvc61=" + (61 + 56 + 988 + 659));
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_Z1=" + 1286.0);
        Log.d("UnusedCode", "m_ryxoEdsvc72=" + "m_ryxoEdsvc72");
    }

    /**
     * Returns true once a route has been attempted, which does not confirm the call was answered.
     * It returns false only when an exception reaches the outer catch, which prints it. Example:
     * on API 24 neither the 26+ branch nor the below-21 branch applies, so control goes straight
     * to dispatchHeadsetHook. On API 27 with a target SDK below 22, the inner check fails and
     * control also falls through to dispatchHeadsetHook.
     */
    public static boolean answerCall(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                if (context.getApplicationInfo().targetSdkVersion >= 23) {
                    TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                    // If any step of this reflective lookup or invocation fails, control goes to
                    // the outer catch and the method returns false.
                    Class<?> tmClass = Class.forName("android.telecom.TelecomManager");
                    Method acceptRingingCall = tmClass.getMethod("acceptRingingCall");
                    acceptRingingCall.invoke(tm);
                    return true;
                }
            } else if (Build.VERSION.SDK_INT < 21) {


                // API 19 and 20 press and release KEYCODE_HEADSETHOOK through the audio manager.
                if (Build.VERSION.SDK_INT >= 19) {
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    long eventtime = SystemClock.uptimeMillis();
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
                    KeyEvent keyUpEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
                    audioManager.dispatchMediaKeyEvent(keyEvent);
                    audioManager.dispatchMediaKeyEvent(keyUpEvent);
                    return true;
                }
                // Below API 19 this asks ServiceManager for the "phone" binder and invokes
                // answerRingingCall on its ITelephony interface. If that throws, it runs the shell
                // command "input keyevent" with the headset-hook key code instead. Both routes
                // return true; only an IOException from exec reaches the outer catch and gives
                // false.
                try {
                    Method service = Class.forName("android.os.ServiceManager").getMethod("getService", new Class[]{String.class});
                    IBinder b = (IBinder) service.invoke(null, new Object[]{"phone"});
                    ITelephony.class.getMethod("answerRingingCall", new Class[0]).invoke(ITelephony.Stub.asInterface(b), new Object[0]);
                    return true;
                } catch (Exception e) {
                    Runtime.getRuntime().exec("input keyevent " + KeyEvent.KEYCODE_HEADSETHOOK);
                    return true;
                }


            }
            // Reached on API 21 to 25, and on API 26 or later when the app's target SDK is below
            // 23.
            dispatchHeadsetHook(context);
            return true;
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
    }

    /**
     * Always returns a ContactInfo whose number is phoneNumber. name and photoUri come from the
     * first matching row, and are null when no row matches or the query throws. When the cursor
     * itself is null, the method returns before name and photoUri are assigned.
     */
    public static ContactInfo lookupContact(Context context, String phoneNumber) {
        ContactInfo ci = new ContactInfo();
        ci.number = phoneNumber;
        ContentResolver cr = context.getContentResolver();

        String contactName = null;
        String contactPhoto = null;
        try {
            // The number is URI-encoded and appended to the PhoneLookup filter URI, so the
            // provider matches it as a phone number.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            Cursor cursor = cr.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI}, null, null, null);
            if (cursor == null) {
                return ci;
            }
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                contactPhoto = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_URI));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception unused) {
        }
        ci.name = contactName;
        ci.photoUri = contactPhoto;
        return ci;
    }

    /**
     * Sends a headset-hook press and release to the first active media session owned by
     * "com.android.server.telecom", then stops. When no such session exists, nothing happens.
     * getActiveSessions names MyNotificationListenerService as the component, and the platform
     * throws a SecurityException unless that notification listener is enabled. answerCall catches
     * that exception and returns false.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void dispatchHeadsetHook(Context context) {
        MediaSessionManager mediaSessionManager = (MediaSessionManager) context.getApplicationContext().getSystemService(Context.MEDIA_SESSION_SERVICE);
        ComponentName componentname = new ComponentName(context.getApplicationContext(), MyNotificationListenerService.class);
        Iterator it = mediaSessionManager.getActiveSessions(componentname).iterator();
        while (it.hasNext()) {
            MediaController mediaController = (MediaController) it.next();
            if ("com.android.server.telecom".equals(mediaController.getPackageName())) {
                mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
                mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                return;
            }
        }
    }

    /**
     * Returns true only when ITelephony.endCall returns true or endCallViaTelephony completes
     * without throwing. The TelecomManager.endCall attempt on API 21 and later runs only when both
     * of those failed, and its outcome never changes the return value. Example: if
     * getTelephonyService returns null and endCallViaTelephony throws, the method tries
     * TelecomManager and still returns false.
     */
    public static boolean endCall(Context context) {
        boolean ended = false;
        // when looking up the telephony service itself throws, the reflective fallback is skipped
        boolean lookupFailed = false;
        try {
            ITelephony iTelephony = getTelephonyService(context);
            if (iTelephony != null) {
                try {
                    // An exception here is only printed, and lookupFailed stays false. Because of
                    // that, endCallViaTelephony is still tried next, as it is when endCall returns
                    // false.
                    ended = ((Boolean) ITelephony.class.getMethod("endCall", new Class[0]).invoke(iTelephony, new Object[0])).booleanValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            lookupFailed = true;
        }
        if (!ended && !lookupFailed) {
            try {
                // endCallViaTelephony either returns true or throws, so reaching the next line
                // counts as success.
                endCallViaTelephony(context);
                ended = true;
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        if (!ended && Build.VERSION.SDK_INT >= 21) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            try {
                TelecomManager.class.getMethod("endCall", new Class[0]).invoke(telecomManager, new Object[0]);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        return ended;
    }

    /**
     * Invokes the non-public getITelephony method of the TelephonyManager's runtime class after
     * making it accessible. getDeclaredMethod only finds a method declared on that exact class,
     * not an inherited one. Null is returned for the five reflection exceptions caught here. Other
     * exceptions, such as a failed cast, propagate to the caller, which is what sets lookupFailed
     * in endCall.
     */
    public static ITelephony getTelephonyService(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Method m = Class.forName(telephonyManager.getClass().getName()).getDeclaredMethod("getITelephony");
            m.setAccessible(true);
            return (ITelephony) m.invoke(telephonyManager);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        } catch (IllegalArgumentException e3) {
            e3.printStackTrace();
        } catch (IllegalAccessException e4) {
            e4.printStackTrace();
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
        }
        return null;
    }

    /**
     * Repeats the getITelephony lookup, then finds endCall declared on the returned object's
     * runtime class and invokes it, discarding its result. The method returns true whenever it
     * does not throw. A null service from getITelephony raises a NullPointerException at getClass.
     */
    public static boolean endCallViaTelephony(Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Method getITelephony = Class.forName(telephonyManager.getClass().getName()).getDeclaredMethod("getITelephony");
        getITelephony.setAccessible(true);
        Object telephonyService = getITelephony.invoke(telephonyManager);
        Method endCall = Class.forName(telephonyService.getClass().getName()).getDeclaredMethod("endCall");
        endCall.invoke(telephonyService);
        return true;
    }
}
