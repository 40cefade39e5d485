/*
 * Maps a company record from a JSON reply with Gson, all of it under "response". Its fields cover
 * the company's identity, its address in parts and a contact person with phones, site and e-mail.
 * Each Java name differs from its JSON key, so only @SerializedName ties them together: a field
 * can be renamed freely, but changing the annotation breaks the mapping. Absent keys stay null,
 * and the getters return what was stored with no checks or defaults.
 */
package com.oblabex.enbek.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Company {

    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Built by Gson as part of the outer object; nothing here derives or checks values, and every
     * getter may return null.
     */
    public class Response {

        /**
         * Integer rather than int, so a missing "NPP" reads as null; a JSON value that is not a
         * number makes Gson's parse fail instead.
         */
        @SerializedName("NPP")
        @Expose
        private Integer companyNpp;
        /**
         * The JSON key is "fullRname", not "fullName"; it must stay spelled exactly as the server
         * sends it.
         */
        @SerializedName("fullRname")
        @Expose
        private String companyName;
        /**
         * Kept as the raw string under "DEOKED"; nothing here turns it into a list or a label.
         */
        @SerializedName("DEOKED")
        @Expose
        private String companyCategory;
        @SerializedName("note")
        @Expose
        private String companyDescription;
        /**
         * Kept as the raw string the server sends under "AVATAR"; nothing here loads or checks it.
         */
        @SerializedName("AVATAR")
        @Expose
        private String companyLogotype;
        /**
         * Stored as text, not a number, so a value such as "10-50" is kept unchanged and nothing
         * here does arithmetic on it.
         */
        @SerializedName("staffCount")
        @Expose
        private String companyStaffCount;
        /**
         * The address arrives in five separate keys, region through flat number; nothing joins
         * them into one line, so a caller that shows an address must skip the null parts itself.
         */
        @SerializedName("OBL")
        @Expose
        private String companyRegion;
        @SerializedName("DECODUOZ")
        @Expose
        private String companyCity;
        @SerializedName("streetName")
        @Expose
        private String companyStreet;
        @SerializedName("buildNum")
        @Expose
        private String companyBuild;
        @SerializedName("flatNum")
        @Expose
        private String companyFlat;
        /**
         * The contact's name arrives in three separate keys, last, first and parent name, each
         * possibly null.
         */
        @SerializedName("lastName")
        @Expose
        private String contactLastName;
        @SerializedName("firstName")
        @Expose
        private String contactFirstName;
        @SerializedName("parentName")
        @Expose
        private String contactParentName;
        /**
         * The key "ADRWWW" maps to the contact site as a plain string.
         */
        @SerializedName("ADRWWW")
        @Expose
        private String contactSite;
        /**
         * Landline and mobile numbers are separate fields, both kept as text so leading zeros and
         * "+" signs survive.
         */
        @SerializedName("phoneNum")
        @Expose
        private String contactPhone;
        @SerializedName("mobPhoneNum")
        @Expose
        private String contactMobile;
        @SerializedName("email")
        @Expose
        private String contactEmail;

        public Integer getCompanyNpp() {
            return companyNpp;
        }

        public void setCompanyNpp(Integer companyNpp) {
            this.companyNpp = companyNpp;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyCategory() {
            return companyCategory;
        }

        public void setCompanyCategory(String companyCategory) {
            this.companyCategory = companyCategory;
        }

        public String getCompanyDescription() {
            return companyDescription;
        }

        public void setCompanyDescription(String companyDescription) {
            this.companyDescription = companyDescription;
        }

        public String getCompanyLogotype() {
            return companyLogotype;
        }

        public void setCompanyLogotype(String companyLogotype) {
            this.companyLogotype = companyLogotype;
        }

        public String getCompanyStaffCount() {
            return companyStaffCount;
        }

        public void setCompanyStaffCount(String companyStaffCount) {
            this.companyStaffCount = companyStaffCount;
        }

        public String getCompanyRegion() {
            return companyRegion;
        }

        public void setCompanyRegion(String companyRegion) {
            this.companyRegion = companyRegion;
        }

        public String getCompanyCity() {
            return companyCity;
        }

        public void setCompanyCity(String companyCity) {
            this.companyCity = companyCity;
        }

        public String getCompanyStreet() {
            return companyStreet;
        }

        public void setCompanyStreet(String companyStreet) {
            this.companyStreet = companyStreet;
        }

        public String getCompanyBuild() {
            return companyBuild;
        }

        public void setCompanyBuild(String companyBuild) {
            this.companyBuild = companyBuild;
        }

        public String getCompanyFlat() {
            return companyFlat;
        }

        public void setCompanyFlat(String companyFlat) {
            this.companyFlat = companyFlat;
        }

        public String getContactLastName() {
            return contactLastName;
        }

        public void setContactLastName(String contactLastName) {
            this.contactLastName = contactLastName;
        }

        public String getContactFirstName() {
            return contactFirstName;
        }

        public void setContactFirstName(String contactFirstName) {
            this.contactFirstName = contactFirstName;
        }

        public String getContactParentName() {
            return contactParentName;
        }

        public void setContactParentName(String contactParentName) {
            this.contactParentName = contactParentName;
        }

        public String getContactSite() {
            return contactSite;
        }

        public void setContactSite(String contactSite) {
            this.contactSite = contactSite;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }
    }
}
