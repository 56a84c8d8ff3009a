/*
 * Decides whether the stored user has an active subscription using only the expiration value held
 * on the user from FirebaseDataStorage.
 */
package com.belriro.attendancemanager.presentation.subscription;

import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage;
import com.belriro.attendancemanager.models.AMUser;

public class SubscriptionUtils {

    /**
     * Returns false when no user is stored, when the expiration is zero or negative, or when it
     * exceeds the bound. It returns true only when the expiration is at or after the current
     * second.
     */
    public static boolean validateSubsThroughFirebase(){
        AMUser user = FirebaseDataStorage.getUser();
        if(user != null){
            // Expiration is compared in epoch seconds; larger values are rejected
            if(user.getSubscriptionExpiration() > 1000000000000L)
                return false;
            if(user.getSubscriptionExpiration() > 0){
                // Dividing milliseconds by 1000 gives whole seconds, and the comparison uses >=,
                // so an expiration equal to the current second still counts as valid.
                if( (user.getSubscriptionExpiration() >= (System.currentTimeMillis() / 1000)) )
                    return true;
            }
        }
        return false;
    }

}
