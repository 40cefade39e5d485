/*
 * Gson model for a JSON object whose "response" key holds an array, each element read into a Field
 * carrying the strings "codcomp" and "namecomp". getResponse hands back the stored list itself, so
 * edits made through it change this object.
 */
package com.oblabex.enbek.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Comp {

    @SerializedName("response")
    @Expose
    private List<Field> response;

    public List<Field> getResponse() {
        return response;
    }

    public void setResponse(List<Field> response) {
        this.response = response;
    }

    /**
     * Non-static inner class, so code outside Comp must create one as comp.new Field(), which ties
     * each instance to an enclosing Comp.
     */
    public class Field {

        @SerializedName("codcomp")
        @Expose
        private String codcomp;
        @SerializedName("namecomp")
        @Expose
        private String namecomp;

        public String getCodcomp() {
            return codcomp;
        }

        public void setCodcomp(String codcomp) {
            this.codcomp = codcomp;
        }

        public String getNamecomp() {
            return namecomp;
        }

        public void setNamecomp(String namecomp) {
            this.namecomp = namecomp;
        }
    }
}
