/*
 * Passes each refreshed messaging token to UserSessionManager for registration, after the
 * superclass has handled it.
 */
package com.torberio.scoop.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import unnamed.UserSessionManager;

public class InstanceService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {

        super.onNewToken(token);
        UserSessionManager.getInstance().registerFirebaseToken(token);
    }
}
