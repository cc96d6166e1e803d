package com.google.firebase.iid;

/** Stand-in for Firebase Instance ID's result (never produced here). */
public interface InstanceIdResult {
    String getToken();
}
