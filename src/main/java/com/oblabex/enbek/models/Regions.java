/*
 * Maps a reply whose "response" is a JSON array of regions, each with an id, a caption and an
 * oblast caption. Gson fills the list in array order; a missing "response" leaves the list null,
 * while an empty array gives an empty list.
 */
package com.oblabex.enbek.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Regions {

    @SerializedName("response")
    @Expose
    private List<Region> response;

    public List<Region> getResponse() {
        return response;
    }

    public void setResponse(List<Region> response) {
        this.response = response;
    }

    public class Region {

        /**
         * A String, not a number, so ids compare as text: "07" and "7" are different.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("caption")
        @Expose
        private String caption;
        /**
         * Comes from the snake_case key "obl_caption".
         */
        @SerializedName("obl_caption")
        @Expose
        private String oblCaption;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getOblCaption() {
            return oblCaption;
        }

        public void setOblCaption(String oblCaption) {
            this.oblCaption = oblCaption;
        }
    }
}
