/*
 * Gson model for a general server reply. It holds an untyped "response" payload, error and success
 * string lists under "messages", an untyped "fieldsError" block and a "user" object read into
 * User.UserData. Any key the JSON omits leaves its field null, so callers check each part before
 * use.
 */
package com.oblabex.enbek.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Default {
    /**
     * Declared as Object, so Gson picks the Java type from the JSON shape: an object becomes a
     * map, an array a list and a number a Double, so 3 reads back as 3.0.
     */
    @SerializedName("response")
    @Expose
    private Object response;

    @SerializedName("messages")
    @Expose
    private Messages messages;

    /**
     * Also typed Object; callers must test the runtime type before casting.
     */
    @SerializedName("fieldsError")
    @Expose
    private Object fieldsError;

    @SerializedName("user")
    @Expose
    private User.UserData user;

    public Object getFieldsError() {
        return fieldsError;
    }

    public void setFieldsError(Object fieldsError) {
        this.fieldsError = fieldsError;
    }

    public Messages getMessages() {
        return messages;
    }

    public void setMessages(Messages messages) {
        this.messages = messages;
    }

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }

    public User.UserData getUser() {
        return user;
    }

    public void setUser(User.UserData user) {
        this.user = user;
    }

    public class Messages {
        /**
         * The explicit null equals the default: a reply without "error" leaves null, not an empty
         * list, so iterating needs a null check first.
         */
        @SerializedName("error")
        @Expose
        private List<String> error = null;

        @SerializedName("success")
        @Expose
        private List<String> success = null;

        public List<String> getError() {
            return error;
        }

        public void setError(List<String> error) {
            this.error = error;
        }

        public List<String> getSuccess() {
            return success;
        }

        public void setSuccess(List<String> success) {
            this.success = success;
        }
    }
}
