/*
 * Receives Firebase Cloud Messaging callbacks. Apart from a log line when a new token arrives,
 * each handler only calls the superclass or is empty, so messages, send results and errors are
 * dropped.
 */
package com.ixvoro.colorcall.ringtone.editor.firebase;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessageService extends FirebaseMessagingService {

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDeletedMessages() {
	}

	@Override
	public void onMessageReceived(@NonNull RemoteMessage message) {
	}

	@Override
	public void onNewToken(String token) {
		// Only logs that a token arrived; the token itself is neither logged nor kept.
		Log.e("dsdfasdbxfsbdfadfsa", "token111 received");

	}

	@Override
	public void onMessageSent(String msgId) {

	}

	@Override
	public void onSendError(String msgId, Exception exception) {

	}
}
