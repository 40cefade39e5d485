// Stand-in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid): holds the token
// that the stand-in FirebaseInstanceId made on the device.
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    public InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
