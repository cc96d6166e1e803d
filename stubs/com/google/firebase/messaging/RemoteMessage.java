package com.google.firebase.messaging;

/** Stand-in for a Firebase Cloud Messaging message (none ever arrives here). */
public final class RemoteMessage {
}
