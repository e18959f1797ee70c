/*
 * Gives the UI layer one action: fetchConfig passes the injected remote config and the application
 * context to RemoteConfigSchedulerService.fetchConfig, which copies the fetched values into
 * notification preferences.
 */
package com.braralix.rcleaner.notification.firebase;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.hilt.android.lifecycle.HiltViewModel;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

@HiltViewModel
public class FirebaseConfigViewModel extends ViewModel {

    /**
     * The qualifier supplies the application context, so keeping it for the ViewModel's lifetime
     * holds no activity.
     */
    private final Context context;
    private final FirebaseRemoteConfig remoteConfig;

    @Inject
    public FirebaseConfigViewModel(FirebaseRemoteConfig remoteConfig, @ApplicationContext Context context) {
        this.context = context;
        this.remoteConfig = remoteConfig;
    }

    public void fetchConfig() {
        RemoteConfigSchedulerService.fetchConfig(remoteConfig, context);
    }
}
