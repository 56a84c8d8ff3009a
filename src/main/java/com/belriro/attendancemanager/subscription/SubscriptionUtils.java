package com.belriro.attendancemanager.subscription;

import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage;
import com.belriro.attendancemanager.models.AMUser;

public class SubscriptionUtils {
    /**
     * Returns true only for a non-null stored user whose expiration is positive, at most 10^12,
     * and not earlier than the current time in whole seconds.
     */
    public static  boolean validateSubsThroughFirebase() {

        final AMUser user = FirebaseDataStorage.getUser();
        if(user != null){
            if(user.getSubscriptionExpiration() > 1000000000000L ) return false;
            if(user.getSubscriptionExpiration() > 0
                    && user.getSubscriptionExpiration() >= (System.currentTimeMillis()/1000))
                return true;
        }
        return false;
    }
}
