/*
 * Writes the signed-in user's profile, groups, classes, settings, workspace and members to
 * Realtime Database under paths that end in the current uid, the same nodes FirebaseDataStorage
 * listens on. Most writes send a single-path updateChildren map whose value is a model's toMap(),
 * replacing the whole node at that path. New groups and members get their id from push() before
 * being written. Each method reads the uid afresh from FirebaseAuth, so writes go under whoever is
 * signed in at call time.
 */
package com.belriro.attendancemanager.firebase_manager;

import android.content.res.Resources;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.belriro.attendancemanager.models.AMClass;
import com.belriro.attendancemanager.models.AMGroup;
import com.belriro.attendancemanager.models.AMStudent;
import com.belriro.attendancemanager.models.AMUser;
import com.belriro.attendancemanager.presentation.collaboration.models.Member;
import com.belriro.attendancemanager.presentation.collaboration.models.Workspace;

import java.util.HashMap;
import java.util.Map;

public class FirebaseManager {
    /**
     * Created lazily by getInstance on first use.
     */
    private volatile static FirebaseManager instance;

    private FirebaseAuth mAuth;
    private FirebaseDatabase database;
    private DatabaseReference rootRef;
    private FirebaseStorage storage;
    private StorageReference storageRef;

    private FirebaseManager() {
        mAuth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
        rootRef = database.getReference();
        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();
    }

    public String getCurrentUserId() {
        String userID = "";
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            userID = FirebaseAuth.getInstance().getCurrentUser().getUid();

        return userID;
    }

    /**
     * Skips the write when nobody is signed in; the value is epoch milliseconds, unlike
     * signUpDate, which is stored in seconds.
     */
    public void setLatOnline() {
        String userId = getCurrentUserId();
        if (!userId.isEmpty()) {
            database.getReference("users/" + userId + "/lastOnline").setValue(System.currentTimeMillis());
        }
    }

    /**
     * setValue replaces the whole users/<uid> node; a null apiRef leaves regionCode unset,
     * otherwise it takes the locale's country code.
     */
    public void createUserInDatabase(Resources apiRef, FirebaseUser fUser, String name) {
        AMUser newUser = new AMUser();
        newUser.setUserId(fUser.getUid());
        newUser.setEmail(fUser.getEmail());
        newUser.setFirstName(name);
        newUser.setPlatform("Android");
        if (apiRef != null)
            newUser.setRegionCode(apiRef.getConfiguration().locale.getCountry());
        // Milliseconds divided by 1000 gives seconds, e.g. 5999 ms becomes 5.
        newUser.setSignUpDate((System.currentTimeMillis() / 1000));

        rootRef.child("users").child(fUser.getUid()).setValue(newUser);
    }

    public void updateUser(AMUser user) {
        if (user == null)
            return;
        Map<String, Object> childUpdates = new HashMap<>();
        // Replaces users/<id> with toMap(), so fields toMap leaves out are removed from the
        // database.
        childUpdates.put("users/" + user.getUserId(), user.toMap());
        rootRef.updateChildren(childUpdates);
    }

    public void addStudentToTheGroup(AMGroup group, AMStudent student, boolean delete) {
        // Adding stores the student id as its own value; deleting writes null, which removes that
        // child.
        if (!delete) {
            rootRef.child("groups")
                    .child(getCurrentUserId())
                    .child(group.getId())
                    .child("studentIds")
                    .child(student.getId())
                    .setValue(student.getId());
        } else {
            rootRef.child("groups")
                    .child(getCurrentUserId())
                    .child(group.getId())
                    .child("studentIds")
                    .child(student.getId())
                    .setValue(null);
        }
    }

    public void createGroup(AMGroup group) {
        // push() generates a unique key on the client without a network round trip; the group is
        // then written by updateGroup under that key.
        String id = rootRef.child("groups").child(getCurrentUserId()).push().getKey();
        group.setId(id);
        updateGroup(group);
    }

    public void updateGroup(AMGroup group) {
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put("groups/" + getCurrentUserId() + "/" + group.getId(), group.toMap());
        rootRef.updateChildren(childUpdates);
    }

    @Deprecated
    public void updateClass(AMClass cls) {
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put("timetables/" + getCurrentUserId() + "/" + cls.getId(), cls.toMap());
        rootRef.updateChildren(childUpdates);
    }

    public void saveSetting(String key, boolean value) {
        rootRef.child("settings").child(getCurrentUserId()).child(key).setValue(value);
    }

    public void saveWorkspace(Workspace model) {
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put("workspaces/" + getCurrentUserId(), model.toMap());
        rootRef.updateChildren(childUpdates);
    }

    public void saveMember(Member member) {
        // An empty object id marks a new member, which gets a pushed key before it is saved;
        // getObjectId must not return null.
        if (member.getObjectId().isEmpty()) {
            member.setObjectId(rootRef.child("members").child(getCurrentUserId()).push().getKey());
        }
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put("members/" + getCurrentUserId() + "/" + member.getObjectId(), member.toMap());
        rootRef.updateChildren(childUpdates);
    }

    public void deleteMember(Member member) {
        if (member != null && !member.getObjectId().isEmpty()) {
            rootRef.child("members").child(getCurrentUserId()).child(member.getObjectId()).removeValue();
        }
    }

    /**
     * The instance is created on first call and then reused.
     */
    public static FirebaseManager getInstance() {
        if (instance == null) {
            instance = new FirebaseManager();
        }

        return instance;
    }
}
