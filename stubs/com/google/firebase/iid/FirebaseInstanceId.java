package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firebase Instance ID: no Google services here, so the id request completes unsuccessfully, with no token. */
public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(false, null);
    }
}
