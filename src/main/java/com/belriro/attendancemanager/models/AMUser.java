/*
 * Holds a user's profile and subscription fields. setValue applies one key/value pair from a
 * loosely typed source and ignores unknown keys and nulls; toMap writes the fields back under the
 * same keys.
 */
package com.belriro.attendancemanager.models;

import java.util.HashMap;
import java.util.Map;

public class AMUser {
    private String email = "";
    private String regionCode;
    private String platform = "";
    private String userId = "";
    /**
     * -1 stays as the value until a sign-up date is supplied.
     */
    private long signUpDate = -1;
    private String firstName = "";

    //subscription info
    private long subscriptionExpiration;
    private String subscriptionPlatform;

    /**
     * The email, regionCode, platform and userId keys expect String values, and other types make
     * the cast throw. Date keys accept a numeric String parsed with Long.valueOf ("1500" becomes
     * 1500) or a Long; any other type, such as Integer, is silently ignored. The last two keys
     * accept any type through String.valueOf, so 42 becomes "42".
     */
    public void setValue(String key, Object value) {

        if (key != null && value != null) {
            if (key.equals("email")) {
                setEmail((String) value);
            }

            if (key.equals("regionCode")) {
                setRegionCode((String) value);
            }

            if (key.equals("platform")) {
                setPlatform((String) value);
            }

            if (key.equals("userId")) {
                setUserId((String) value);
            }

            if (key.equals("signUpDate")) {
                if (value instanceof String)
                    setSignUpDate(Long.valueOf((String) value));
                if (value instanceof Long)
                    setSignUpDate((Long) value);
            }

            if (key.equals("subscriptionExpiration")) {
                if (value instanceof String)
                    setSubscriptionExpiration(Long.valueOf((String) value));
                if (value instanceof Long)
                    setSubscriptionExpiration((Long) value);
            }

            if (key.equals("subscriptionPlatform")) {
                setSubscriptionPlatform(String.valueOf(value));
            }

            if (key.equals("firstName")) {
                setFirstName(String.valueOf(value));
            }
        }
    }

    /**
     * The keys match those read by setValue, but a null regionCode or subscriptionPlatform written
     * here is skipped by setValue, so that field keeps its current value.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("regionCode", regionCode);
        map.put("platform", platform);
        map.put("userId", userId);
        map.put("signUpDate", signUpDate);

        map.put("subscriptionExpiration", subscriptionExpiration);
        map.put("subscriptionPlatform", subscriptionPlatform);
        map.put("firstName", firstName);
        return map;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public long getSignUpDate() {
        return signUpDate;
    }

    public long getSubscriptionExpiration() {
        return subscriptionExpiration;
    }

    public String getSubscriptionPlatform() {
        return subscriptionPlatform;
    }

    public String getUserId() {
        return userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setSignUpDate(long signUpDate) {
        this.signUpDate = signUpDate;
    }

    public void setSubscriptionExpiration(long subscriptionExpiration) {
        this.subscriptionExpiration = subscriptionExpiration;
    }

    public void setSubscriptionPlatform(String subscriptionPlatform) {
        this.subscriptionPlatform = subscriptionPlatform;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
