/*
 * Maps a reply carrying a message string and a list of résumés, each given by its numeric id and
 * the text under "PROF_NAME". A missing "resumes" key leaves the list null rather than empty, so
 * callers must check before iterating.
 */
package com.oblabex.enbek.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VacancyResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("resumes")
    @Expose
    private List<Resume> resumes;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Resume> getResumes() {
        return resumes;
    }

    public void setResumes(List<Resume> resumes) {
        this.resumes = resumes;
    }

    public class Resume {

        /**
         * The JSON key is "id"; resumeId is only the Java name.
         */
        @SerializedName("id")
        @Expose
        private Integer resumeId;
        @SerializedName("PROF_NAME")
        @Expose
        private String profName;

        public Integer getResumeId() {
            return resumeId;
        }

        public void setResumeId(Integer resumeId) {
            this.resumeId = resumeId;
        }

        public String getProfName() {
            return profName;
        }

        public void setProfName(String profName) {
            this.profName = profName;
        }
    }
}
