/*
 * Maps the reply to a sign-in request with Gson: the token sits under "response" and the server's
 * messages sit beside it. Gson leaves absent keys null, so a reply with no "response", or with a
 * "response" but no "token", yields null from these getters.
 */
package com.oblabex.enbek.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Auth {

    @SerializedName("response")
    @Expose
    private Response response;
    /**
     * Read even on a 2xx reply: the tests expect its error text to be shown when no token comes
     * back.
     */
    @SerializedName("messages")
    @Expose
    private Default.Messages messages;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public Default.Messages getMessages() {
        return messages;
    }

    public void setMessages(Default.Messages messages) {
        this.messages = messages;
    }

    public class Response {

        @SerializedName("token")
        @Expose
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
