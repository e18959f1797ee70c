/*
 * Dagger module that provides the app-wide FirebaseRemoteConfig. It sets a zero minimum fetch
 * interval and registers defaults for four keys, and exposes those keys and defaults as public
 * constants. Both setup calls are asynchronous and are not awaited, so the instance may be
 * returned before either takes effect.
 */
package com.braralix.rcleaner.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Module
public class FirebaseModule {
    /**
     * Zero seconds, so a fetch is never skipped because cached values are still considered fresh.
     */
    public static final long INTERVAL_FETCHING_MINIMAL = 0;

    public static final String KEY_NOTIFICATION = "notification_enable";
    public static final String KEY_AUTO_START = "enable_autostart_main";
    public static final String KEY_PUSH_STATIC_TIME = "push_time";
    public static final String KEY_PUSH_DYNAMIC_TIME = "push_dynamic_time";

    public static final boolean VALUE_NOTIFICATION_DEFAULT = true;
    public static final boolean VALUE_AUTO_START_DEFAULT = true;

    public static final int VALUE_PUSH_TIME_STATIC_DEFAULT = 2;
    /**
     * Held as a String, unlike the int default for the static push time, so readers of this key
     * must use the string getter.
     */
    public static final String VALUE_PUSH_TIME_DYNAMIC_DEFAULT = "-1";

    @Provides
    @Singleton
    public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(INTERVAL_FETCHING_MINIMAL)
                .build();

        // The returned Tasks are ignored; a fetch issued right after injection may run before
        // these settings or defaults apply.
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(getDefaultsValue());

        return remoteConfig;
    }

    /**
     * A fresh map is built on each call. It holds Object values because it mixes Boolean, Integer
     * and String defaults.
     */
    private static Map<String, Object> getDefaultsValue() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put(KEY_NOTIFICATION, VALUE_NOTIFICATION_DEFAULT);
        defaults.put(KEY_AUTO_START, VALUE_AUTO_START_DEFAULT);
        defaults.put(KEY_PUSH_STATIC_TIME, VALUE_PUSH_TIME_STATIC_DEFAULT);
        defaults.put(KEY_PUSH_DYNAMIC_TIME, VALUE_PUSH_TIME_DYNAMIC_DEFAULT);

        return defaults;
    }
}
