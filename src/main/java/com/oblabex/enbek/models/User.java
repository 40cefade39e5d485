/*
 * Maps the reply describing the signed-in account, all of it under the key "user". In the tests
 * each of its fields ends up in the "user" preferences under the same key name, and its token
 * matches the one kept in "auth". Every field is a boxed type, so a key missing from the reply
 * stays null; reading such a value into an int or boolean throws a NullPointerException, which is
 * why callers need a null check or a default.
 */
package com.oblabex.enbek.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("user")
    @Expose
    private UserData user;

    public UserData getUser() {
        return user;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    public class UserData {

        /**
         * The numeric account id, 501 for the test account.
         */
        @SerializedName("uid")
        @Expose
        private Integer uid;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("mail")
        @Expose
        private String mail;
        /**
         * Repeats the session token; after sign-in the tests expect it to equal the token stored
         * in the "auth" preferences.
         */
        @SerializedName("token")
        @Expose
        private String token;
        @SerializedName("status")
        @Expose
        private Integer status;
        /**
         * Account type code as text: "1.s" marks a job seeker, and the tests show other types are
         * turned away at sign-in.
         */
        @SerializedName("profile")
        @Expose
        private String profile;
        @SerializedName("istochFullOptions")
        @Expose
        private Boolean istochFullOptions;
        /**
         * Kept apart from profile, although the test account has "1.s" in both.
         */
        @SerializedName("currentProfile")
        @Expose
        private String currentProfile;

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public Boolean getIstochFullOptions() {
            return istochFullOptions;
        }

        public void setIstochFullOptions(Boolean istochFullOptions) {
            this.istochFullOptions = istochFullOptions;
        }

        public String getCurrentProfile() {
            return currentProfile;
        }

        public void setCurrentProfile(String currentProfile) {
            this.currentProfile = currentProfile;
        }
    }
}
