package com.ixvoro.colorcall.ringtone.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;
import android.telephony.TelephonyManager;
import android.view.View;

import app.call.ui.ActivityStack;
import app.call.ui.AudioFocusManager;
import app.call.ui.CallAudioController;
import app.call.ui.FloatBallManager;
import app.device.support.TorchController;
import app.download.ConfigPrefs;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.internal.telecom.IInCallAdapter;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneCallService;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneStateReceiverForegroundService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The phone's part of a call, played with Robolectric's shadows for the start and the tests: the
 * contacts provider's phone lookup, a back camera with a flash, phone-state broadcasts (the system
 * then runs the service the receiver starts), and the telecom calls handed to the in-call service,
 * whose adapter records what the app asks of it.
 */
final class PhoneStandIn {
    static final List<String> telecom = new ArrayList<>();
    static volatile int torchSwitches;
    static volatile boolean torchOn;
    static boolean print;
    static PhoneCallService inCall;
    static Call call;
    static String number;
    private static int torchPrinted;
    private static String printed;
    private static final Map<String, String> contacts = new HashMap<>();
    private static final Set<Intent> handled = Collections.newSetFromMap(new IdentityHashMap<>());

    private PhoneStandIn() {}

    /** The device as it is when the app starts: no contacts, no call, a back camera with a flash. */
    static void start(Application app) {
        contacts.clear();
        handled.clear();
        telecom.clear();
        torchSwitches = torchPrinted = 0;
        printed = null;
        torchOn = false;
        inCall = null;
        call = null;
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(Contacts.class).create(info);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(cameras).addCamera("0", back);
        cameras.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                torchOn = enabled;
                torchSwitches++;
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /** Tests only: each test gets a new application, but the app's call singletons outlive it. */
    static void resetApp() {
        ConfigPrefs.instance = null;
        TorchController.instance = null;
        FloatBallManager.instance = null;
        AudioFocusManager.instance = null;
        CallAudioController.activeCall = null;
        ActivityStack.instance.activities.clear();
        PhoneStateReceiverForegroundService.readyForCall = true;
        PhoneStateReceiverForegroundService.isIncomingCall = false;
        PhoneStateReceiverForegroundService.isOffHooked = false;
        PhoneStateReceiverForegroundService.isOutgoingCall = false;
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /** Lets the main looper run until the condition holds, for at most three seconds. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void saveContact(String number, String name) {
        contacts.put(number, name);
    }

    /** The phone's call state changes and the system broadcasts it, then runs the started service. */
    static void phoneState(Application app, int state, String number) {
        PhoneStandIn.number = number;
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state, number);
        String extra = state == TelephonyManager.CALL_STATE_RINGING ? TelephonyManager.EXTRA_STATE_RINGING
                : state == TelephonyManager.CALL_STATE_OFFHOOK ? TelephonyManager.EXTRA_STATE_OFFHOOK : TelephonyManager.EXTRA_STATE_IDLE;
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, extra).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        runStartedServices(app);
    }

    /** The user dials a number: the system broadcasts the outgoing call, then runs the started service. */
    static void dial(Application app, String number) {
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
        runStartedServices(app);
    }

    private static void runStartedServices(Application app) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            if (handled.add(started) && started.getComponent().getClassName().equals(PhoneStateReceiverForegroundService.class.getName())) {
                Robolectric.buildService(PhoneStateReceiverForegroundService.class, started).create().get().onHandleIntent(started);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Telecom hands the in-call service a call with this number in this state. */
    static Call addCall(String number, int state) {
        PhoneStandIn.number = number;
        if (inCall == null) inCall = Robolectric.buildService(PhoneCallService.class).create().get();
        IInCallAdapter adapter = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[] {IInCallAdapter.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("asBinder")) {
                        String asked = method.getName() + (args == null || args.length < 2 ? "" : Arrays.toString(Arrays.copyOfRange(args, 1, args.length)));
                        telecom.add(asked);
                        if (print) System.out.println("telecom: the app asked to " + asked);
                    }
                    return null;
                });
        call = ReflectionHelpers.callConstructor(Call.class,
                ClassParameter.from(Phone.class, ReflectionHelpers.getField(inCall, "mPhone")),
                ClassParameter.from(String.class, "call-" + number),
                ClassParameter.from(InCallAdapter.class, new InCallAdapter(adapter)),
                ClassParameter.from(int.class, state),
                ClassParameter.from(String.class, "com.android.dialer"),
                ClassParameter.from(int.class, 35));
        Call.Details details = Shadow.newInstanceOf(Call.Details.class);
        ReflectionHelpers.setField(details, "mHandle", Uri.fromParts("tel", number, null));
        shadowOf(call).setDetails(details);
        shadowOf(inCall).addCall(call);
        inCall.onCallAdded(call);
        return call;
    }

    /** The call moves to a new state; a disconnected call is then removed from the in-call service. */
    static void callState(int state) {
        shadowOf(call).setState(state);
        shadowOf(call).triggerStateChanged(state);
        if (state == Call.STATE_DISCONNECTED) {
            shadowOf(inCall).removeCall(call);
            inCall.onCallRemoved(call);
            call = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The start prints what changed on the device since the last step: torch, audio, floating windows. */
    static void printChanges(Context context) {
        if (torchSwitches != torchPrinted) {
            System.out.println("torch: switched " + (torchSwitches - torchPrinted) + " times, now " + (torchOn ? "on" : "off"));
            torchPrinted = torchSwitches;
        }
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String state = "audio: microphone " + (audio.isMicrophoneMute() ? "muted" : "on") + ", speaker " + (audio.isSpeakerphoneOn() ? "on" : "off");
        List<String> windows = new ArrayList<>();
        for (View v : windowViews(context)) if (!v.getClass().getSimpleName().equals("DecorView")) windows.add(v.getClass().getSimpleName());
        state += "\nover other apps: " + windows;
        if (!state.equals(printed)) System.out.println(state);
        printed = state;
    }

    /** The views the app has added to the window manager, the floating ball among them. */
    static List<View> windowViews(Context context) {
        return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The contacts provider's phone lookup: content://com.android.contacts/phone_lookup/NUMBER. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // As the device's SQLite does: arguments with no selection to bind them to are refused.
            if (selection == null && args != null && args.length > 0) throw new IllegalArgumentException("too many bind arguments");
            MatrixCursor cursor = new MatrixCursor(projection);
            String name = contacts.get(uri.getLastPathSegment());
            if (name != null) {
                Object[] row = new Object[projection.length];
                row[Arrays.asList(projection).indexOf(ContactsContract.PhoneLookup.DISPLAY_NAME)] = name;
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
