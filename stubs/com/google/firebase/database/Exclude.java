// Stand-in for Firebase's @Exclude: the marked getter, setter or field is left out when
// DataSnapshot.getValue(Class) and DatabaseReference.setValue map a bean.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
