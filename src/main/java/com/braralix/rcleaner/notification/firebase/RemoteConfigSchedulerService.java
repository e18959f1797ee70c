/*
 * Runs a recurring job that keeps notification settings in step with Firebase Remote Config. Each
 * run first schedules the next run, then fetches and activates the config. When each fetch
 * completes, it copies a value into NotificationPreferences. The static fetchConfig, which
 * FirebaseConfigViewModel calls, does this for four keys with a caller-supplied config and
 * context. The instance version updates only the push-enable and auto-start flags.
 */
package com.braralix.rcleaner.notification.firebase;

import android.content.Context;

import com.braralix.rcleaner.di.FirebaseModule;
import com.braralix.rcleaner.notification.utils.NotificationPreferences;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;

public class RemoteConfigSchedulerService extends Hilt_RemoteConfigSchedulerService {
    @Inject
    public FirebaseRemoteConfig remoteConfig;


    public static void schedule(final Context context, final long time) {
        scheduleTask(context, time, RemoteConfigSchedulerService.class);
    }

    public static void schedule(final Context context) {
        schedule(context, TIME_DELAY);
    }
    @Override
    protected Runnable createTask() {

        // Rescheduling before the fetch keeps the next run queued whatever the fetch outcome.
        return ()->{
            schedule(getApplicationContext());
            fetchConfig();
        };
    }


    private void fetchConfig(){
        // addOnCompleteListener fires on success and on failure. After a failed fetch, the
        // listener stores whatever value is currently active for the key.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            Boolean isEnabled = remoteConfig.getBoolean(FirebaseModule.KEY_NOTIFICATION);
            NotificationPreferences.setIsEnablePush(getApplicationContext(), isEnabled);
        });

        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            Boolean isAutoStart = remoteConfig.getBoolean(FirebaseModule.KEY_AUTO_START);
            NotificationPreferences.setABTestValue(getApplicationContext(), isAutoStart);
        });
    }

    public static void fetchConfig(FirebaseRemoteConfig remoteConfig, Context context){
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            Boolean isEnabled = remoteConfig.getBoolean(FirebaseModule.KEY_NOTIFICATION);
            NotificationPreferences.setIsEnablePush(context, isEnabled);
        });

        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            Boolean isAutoStart = remoteConfig.getBoolean(FirebaseModule.KEY_AUTO_START);
            NotificationPreferences.setABTestValue(context, isAutoStart);
        });

        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            long pushTime = (int) remoteConfig.getValue(FirebaseModule.KEY_PUSH_STATIC_TIME).asLong();
            NotificationPreferences.setStaticPushTime(context, pushTime);
        });

        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            // The dynamic push time is stored as the raw string, unparsed.
            String pushTime = remoteConfig.getValue(FirebaseModule.KEY_PUSH_DYNAMIC_TIME).asString();
            NotificationPreferences.setDynamicPushTime(context, pushTime);
        });

    }
}
