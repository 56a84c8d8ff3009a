/*
 * Subclasses the Firebase messaging service without overriding any callbacks.
 */
package com.belriro.attendancemanager.firebase_manager

import com.google.firebase.messaging.FirebaseMessagingService

class AloraFirebaseMessagingService : FirebaseMessagingService() {}
