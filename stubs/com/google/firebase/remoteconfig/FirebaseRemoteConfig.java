// Stand-in for Firebase com.google.firebase.remoteconfig.FirebaseRemoteConfig: no server. A key has
// a value only when a test set it (setValuesForTest) or a setting gives it (the Java system property
// "remoteconfig.<key>", e.g. -Dremoteconfig.promo_day={...}); otherwise getString answers "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static Map<String, String> testValues = new HashMap<>();

    /** Test hook: the values the config holds, replacing any set before. */
    public static void setValuesForTest(Map<String, String> values) {
        testValues = new HashMap<>(values);
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** There is nothing to fetch: the values are active at once. */
    public Task<Boolean> fetchAndActivate() {
        return new Task<>();
    }

    public String getString(String key) {
        String value = testValues.get(key);
        return value != null ? value : System.getProperty("remoteconfig." + key, "");
    }
}
