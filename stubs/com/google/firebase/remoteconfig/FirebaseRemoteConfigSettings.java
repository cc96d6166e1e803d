package com.google.firebase.remoteconfig;

/** Stand-in for Remote Config's settings: the fetch interval is accepted and not needed here. */
public final class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
