/*
 * Keeps an in-memory copy of the signed-in user's classes, groups, settings and profile, filled by
 * Realtime Database child listeners on the per-user nodes "timetables", "groups", "settings" and
 * "users". loadData attaches all four listeners, and their callbacks write into static collections
 * that static readers such as getGroups, getGroupById, getSetting and getUser return from. Class
 * and group events also run the group migrator, and setting adds and changes are announced by a
 * local broadcast, which needs the context passed to getInstance. clearData swaps in fresh
 * collections holding only the default settings.
 */
package com.belriro.attendancemanager.firebase_manager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.belriro.attendancemanager.Util.Counters;
import com.belriro.attendancemanager.Util.GroupMigrator;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.models.AMClass;
import com.belriro.attendancemanager.models.AMGroup;
import com.belriro.attendancemanager.models.AMUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class FirebaseDataStorage {
    /**
     * One AMUser filled in place by fetchUser's listener; getUser hands out this same object, so
     * holders of it see later field updates.
     */
    private static final AMUser user = new AMUser();
    private static Map<String, Boolean> settings = new HashMap<>();
    /**
     * Created eagerly during class initialisation, after user and settings, so the constructor
     * writes its defaults into the map created just above.
     */
    private static final FirebaseDataStorage instance = new FirebaseDataStorage();
    /**
     * Overwritten by every getInstance call, so the latest caller's context is the one
     * postSettingsUpdates uses.
     */
    private static Context mContext;

    private final FirebaseDatabase database;
    private final DatabaseReference rootRef;

    /**
     * Sets rely on AMClass and AMGroup equality; the change handlers remove and re-add so a new
     * instance replaces an equal old one.
     */
    private static HashSet<AMClass> mClasses = new HashSet<>();
    private static HashSet<AMGroup> mGroups = new HashSet<>();

    private final GroupMigrator migrator;

    private FirebaseDataStorage() {
        database = FirebaseDatabase.getInstance();
        rootRef = database.getReference();
        migrator = new GroupMigrator();

        if (settings == null) {
            settings = new HashMap<>();
        }

        // setup default settings
        settings.put("showArcivedClasses", false);
        // Only showAttendanceDates defaults to true; getSetting already answers false for any
        // absent key.
        settings.put("showAttendanceDates", true);
        settings.put("showDoB", false);
        settings.put("showEmail", false);
        settings.put("showPhone", false);
        settings.put("sortByName", false);
    }

    // MARK: Load data to RAM from DB
    public void loadData() {
        getClasses();
        getGroups();
        getSettings();
        fetchUser();
    }

    /**
     * Returns "" when nobody is signed in, and that empty id is then used as the path segment.
     */
    private String getCurrentUserId() {
        String userID = "";
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            userID = FirebaseAuth.getInstance().getCurrentUser().getUid();

        return userID;
    }

    /**
     * A missing key, or a key mapped to null, reads as false rather than throwing on unboxing.
     */
    public static boolean getSetting(String key) {
        if (settings.get(key) != null) {
            return settings.get(key);
        } else {
            return false;
        }
    }

    public static AMUser getUser() {
        return user;
    }

    public void fetchUser() {
        // The analytics identity is set before any profile fields arrive, so the identity
        // properties sent from the listener attach to this user.
        AnalyticsManager.INSTANCE.identifyUser(getCurrentUserId());

        rootRef.child("users")
                .child(getCurrentUserId())
                .addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                        // Each child of users/<uid> is one profile field, passed by key to
                        // AMUser.setValue and mirrored to analytics; a removed child leaves the
                        // old value in user.
                        user.setValue(dataSnapshot.getKey(), dataSnapshot.getValue());
                        logIdentity(dataSnapshot.getKey(), dataSnapshot.getValue());
                    }

                    @Override
                    public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                        user.setValue(dataSnapshot.getKey(), dataSnapshot.getValue());
                        logIdentity(dataSnapshot.getKey(), dataSnapshot.getValue());
                    }

                    @Override
                    public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                    }

                    @Override
                    public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
    }

    private void getClasses() {
        rootRef.child("timetables")
                .child(getCurrentUserId())
                .addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                        // Booleans are rewritten as 1 or 0 first, so Gson receives numbers
                        // wherever the database stored true or false.
                        JsonElement json = convertClassFlag(dataSnapshot);
                        AMClass amc = new Gson().fromJson(json, AMClass.class);
                        if (amc != null) {
                            mClasses.add(amc);
                        }
                        // The migrator runs after every added class, and getGroups does the same
                        // after every added group, so it runs again as each item loads.
                        migrator.copyStudentsToClass();
                    }

                    @Override
                    public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                        JsonElement json = convertClassFlag(dataSnapshot);
                        AMClass amc = new Gson().fromJson(json, AMClass.class);
                        if (amc != null) {
                            // HashSet.add keeps an existing equal element, so removing first is
                            // what lets the updated instance take its place.
                            mClasses.remove(amc);
                            mClasses.add(amc);
                        }
                    }

                    @Override
                    public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                        // Removal parses through convertClassFlag, as on add, so it relies on
                        // AMClass equality matching the parsed
                        // instance.
                        JsonElement json = convertClassFlag(dataSnapshot);
                        AMClass amc = new Gson().fromJson(json, AMClass.class);
                        if (amc != null) {
                            mClasses.remove(amc);
                        }
                    }

                    @Override
                    public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    private void getGroups() {
        rootRef.child("groups")
                .child(getCurrentUserId())
                .addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                        // isDeleted may be stored as a number or a boolean, so it is read raw and
                        // normalised; onChildChanged does the same.
                        AMGroup group = dataSnapshot.getValue(AMGroup.class);
                        // Examples: stored 1 gives true, 0 gives false, true gives true, and a
                        // missing child gives false.
                        boolean isDeleted = convertDeleteFlag(dataSnapshot.child("isDeleted").getValue());
                        if (group != null) {
                            group.setDeleted(isDeleted);
                            mGroups.add(group);
                        }
                        migrator.copyStudentsToClass();
                    }

                    @Override
                    public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                        AMGroup group = dataSnapshot.getValue(AMGroup.class);
                        boolean isDeleted = convertDeleteFlag(dataSnapshot.child("isDeleted").getValue());
                        if (group != null) {
                            group.setDeleted(isDeleted);
                            mGroups.remove(group);
                            mGroups.add(group);
                        }
                    }

                    @Override
                    public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                        // Removal skips the isDeleted normalisation, so it depends on AMGroup
                        // equality matching whatever instance was stored.
                        AMGroup group = dataSnapshot.getValue(AMGroup.class);
                        if (group != null) {
                            mGroups.remove(group);
                        }
                    }

                    @Override
                    public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
    }

    private void getSettings() {
        rootRef.child("settings")
                .child(getCurrentUserId())
                .addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                        // The map is updated before the broadcast, so receivers reading getSetting
                        // see the new value.
                        setUpSettings(dataSnapshot);
                        postSettingsUpdates();
                    }

                    @Override
                    public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                        setUpSettings(dataSnapshot);
                        postSettingsUpdates();
                    }

                    @Override
                    public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                        // The removal snapshot carries the removed child's last data, so the key
                        // keeps that value, and no broadcast is sent.
                        setUpSettings(dataSnapshot);
                    }

                    @Override
                    public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    private void setUpSettings(@NonNull DataSnapshot snapshot) {
        // Each settings child is cast to Boolean; a non-boolean stored value throws
        // ClassCastException here.
        settings.put(snapshot.getKey(), (Boolean) snapshot.getValue());
    }

    private void postSettingsUpdates() {
        // Receivers filter on this action and read the extra Counters.settings to learn that
        // settings changed; mContext must be set by getInstance first.
        Intent i = new Intent("local-data-update-broadcast");
        i.putExtra("local-update-broadcast-extra", Counters.settings);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(i);
    }

    /**
     * Both branches return a new list, so callers can change it without touching mGroups; false
     * drops groups flagged deleted.
     */
    public static List<AMGroup> getGroups(boolean includesDeleted) {
        if (includesDeleted) {
            return new ArrayList<>(mGroups);
        } else {
            List<AMGroup> result = new ArrayList<>();
            for (AMGroup group : mGroups) {
                if (!group.isDeleted()) {
                    result.add(group);
                }
            }
            return result;
        }
    }

    /**
     * Linear scan; when no id matches it returns a new empty AMGroup instead of null, so callers
     * always get an object.
     */
    public static AMGroup getGroupById(String identifier) {
        for (AMGroup group : mGroups) {
            if (group.getId().equals(identifier)) {
                return group;
            }
            Log.i("_TAG", "else worked");
        }
        return new AMGroup();
    }

    /**
     * Two profile keys are renamed for analytics, e.g. signUpDate is sent as created_at; other
     * keys pass unchanged and null keys or values are skipped.
     */
    private void logIdentity(String key, Object value) {
        if (key != null && value != null) {
            if (key.equals("signUpDate")) {
                AnalyticsManager.INSTANCE.addIdentityProperty("created_at", value);
            } else if (key.equals("subscriptionExpiration")) {
                AnalyticsManager.INSTANCE.addIdentityProperty("subscription_expires_at", value);
            } else {
                AnalyticsManager.INSTANCE.addIdentityProperty(key, value);
            }
        }
    }

    /**
     * Long and Boolean are the only types read; any other type, including a Double or a String,
     * gives false.
     */
    private boolean convertDeleteFlag(Object data) {
        if (data instanceof Long) {
            return (long) data != 0;
        } else if (data instanceof Boolean) {
            return (boolean) data;
        } else {
            return false;
        }
    }

    /**
     * The collections are replaced rather than cleared; user is left untouched, and of the
     * settings only showAttendanceDates is restored, the rest reading false through getSetting.
     */
    public static void clearData() {
        mClasses = new HashSet<>();
        mGroups = new HashSet<>();
        settings = new HashMap<>();
        // The one default that is not false, as the constructor puts it.
        settings.put("showAttendanceDates", true);
    }

    /**
     * Expects the timetable child to be an object; e.g. {"flag": true, "n": 3} becomes {"flag": 1,
     * "n": 3}. Replacing the value of an existing key is not a structural change, so the loop can
     * keep iterating.
     */
    private JsonElement convertClassFlag(@NonNull DataSnapshot dataSnapshot) {
        Map<String, Object> value = (Map<String, Object>) dataSnapshot.getValue();

        for (Map.Entry<String, Object> e : value.entrySet()) {
            if (e.getValue() instanceof Boolean) {
                Boolean option = (Boolean) e.getValue();
                Integer valueToPut = option ? 1 : 0;
                value.put(e.getKey(), valueToPut);
            }
        }

        return new Gson().toJsonTree(value);
    }

    /**
     * Stores the context on every call and returns the single eagerly built instance.
     */
    public static FirebaseDataStorage getInstance(Context context) {
        mContext = context;
        return instance;
    }
}
