/*
 * Keeps hot-update state in private SharedPreferences as JSON text. One key holds the pending
 * update as {hash, isLoading}, and another holds a JSON array of failed package objects matched by
 * packageHash. Each getter parses the stored text anew, and writes go through apply, which saves
 * asynchronously.
 */
package com.qx.wz.qxwz.hybird.jsupdate;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persists the hot-update state: the installed-but-unconfirmed update ({hash, isLoading}) and the
 * updates that failed (never retried).
 */
public class RNSettingManager {

    private static final String PREFERENCES = "RNUpdate";
    private static final String FAILED_UPDATES_KEY = "RN_FAILED_UPDATES";
    private static final String PENDING_UPDATE_KEY = "RN_PENDING_UPDATE";
    private static final String PENDING_UPDATE_HASH_KEY = "hash";
    private static final String PENDING_UPDATE_IS_LOADING_KEY = "isLoading";
    private static final String PACKAGE_HASH_KEY = "packageHash";

    private final SharedPreferences mSettings;

    public RNSettingManager(Context applicationContext) {
        mSettings = applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public JSONArray getFailedUpdates() {
        String failedUpdatesString = mSettings.getString(FAILED_UPDATES_KEY, null);
        if (failedUpdatesString == null) {
            // No stored value means no failures yet.
            return new JSONArray();
        }
        try {
            return new JSONArray(failedUpdatesString);
        } catch (JSONException e) {
            // Unreadable: start over.
            mSettings.edit().putString(FAILED_UPDATES_KEY, new JSONArray().toString()).apply();
            return new JSONArray();
        }
    }

    public JSONObject getPendingUpdate() {
        String pendingUpdateString = mSettings.getString(PENDING_UPDATE_KEY, null);
        if (pendingUpdateString == null) {
            return null;
        }
        try {
            return new JSONObject(pendingUpdateString);
        } catch (JSONException e) {
            RNBaseUtils.log("Unable to parse pending update metadata " + pendingUpdateString);
            // Unparseable pending data is logged and treated as no pending update; the stored
            // value is left in place.
            return null;
        }
    }

    public boolean isFailedHash(String packageHash) {
        if (packageHash == null) {
            return false;
        }
        JSONArray failedUpdates = getFailedUpdates();
        // Linear scan of the stored array, matching each entry's packageHash exactly.
        for (int i = 0; i < failedUpdates.length(); i++) {
            JSONObject failedPackage = failedUpdates.optJSONObject(i);
            if (failedPackage != null && packageHash.equals(failedPackage.optString(PACKAGE_HASH_KEY, null))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when an update is installed but not yet loading; with a hash, only for that package.
     */
    public Boolean isPendingUpdate(String packageHash) {
        JSONObject pendingUpdate = getPendingUpdate();
        try {
            // Example: stored {hash: A, isLoading: false} gives true for A and for null, false for
            // B; with isLoading true it is false for any hash.
            return pendingUpdate != null
                    && !pendingUpdate.getBoolean(PENDING_UPDATE_IS_LOADING_KEY)
                    && (packageHash == null || pendingUpdate.getString(PENDING_UPDATE_HASH_KEY).equals(packageHash));
        } catch (JSONException e) {
            // A stored object without hash or isLoading makes getBoolean or getString throw,
            // reported as IllegalStateException.
            throw new IllegalStateException("Unable to read pending update metadata in isPendingUpdate.", e);
        }
    }

    public void removeFailedUpdates() {
        mSettings.edit().remove(FAILED_UPDATES_KEY).apply();
    }

    public void removePendingUpdate() {
        mSettings.edit().remove(PENDING_UPDATE_KEY).apply();
    }

    public void saveFailedUpdate(JSONObject failedPackage) {
        if (failedPackage == null) {
            return;
        }
        // A hash already in the list is not added again; an entry without packageHash is always
        // appended.
        if (isFailedHash(failedPackage.optString(PACKAGE_HASH_KEY, null))) {
            return;
        }
        JSONArray failedUpdates = getFailedUpdates();
        failedUpdates.put(failedPackage);
        // The whole array is rewritten as one string on each save.
        mSettings.edit().putString(FAILED_UPDATES_KEY, failedUpdates.toString()).apply();
    }

    public void savePendingUpdate(String packageHash, boolean isLoading) {
        // Saving replaces any earlier pending update, so only one can be recorded.
        JSONObject pendingUpdate = new JSONObject();
        try {
            pendingUpdate.put(PENDING_UPDATE_HASH_KEY, packageHash);
            pendingUpdate.put(PENDING_UPDATE_IS_LOADING_KEY, isLoading);
            mSettings.edit().putString(PENDING_UPDATE_KEY, pendingUpdate.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException("Unable to save pending update.", e);
        }
    }
}
