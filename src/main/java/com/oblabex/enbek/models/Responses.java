/*
 * Gson model for replies about entries that link resumes to vacancies: a list of resume entries, a
 * block of four counters, one detailed record and a list of messages, plus the strings "indicator"
 * and "type". Each nested type is read from its own JSON key, and a reply may fill only some of
 * them, so any section whose key is absent stays null. Values are kept as received: dates stay
 * strings and numbers stay boxed, with no parsing or checks.
 */
package com.oblabex.enbek.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level fields are public and also have getters and setters; both reach the same storage, so a
 * write through one is seen by the other.
 */
public class Responses {
    /**
     * Free-form strings: no set of allowed "indicator" or "type" values is checked here.
     */
    @SerializedName("indicator")
    @Expose
    public String indicator;
    /**
     * Holds the JSON "resumes" array; stays null, not empty, when the key is missing, so check
     * before looping.
     */
    @SerializedName("resumes")
    @Expose
    public List<Resumes> resumesList;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("count")
    @Expose
    public ResponseCount count;
    /**
     * The JSON key is "otklik" while the field and its accessors are named response; only the
     * annotation picks the key, so renaming the field does not change which key fills it.
     */
    @SerializedName("otklik")
    @Expose
    public Response response;
    /**
     * Read from "msg" as an array of Message objects; inside Response the same key "msg" is one
     * String, so each class reads that key in its own shape.
     */
    @SerializedName("msg")
    @Expose
    public List<Message> message;

    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public List<Resumes> getResumesList() {
        return resumesList;
    }

    public void setResumesList(List<Resumes> resumesList) {
        this.resumesList = resumesList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ResponseCount getCount() {
        return count;
    }

    public void setCount(ResponseCount count) {
        this.count = count;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public List<Message> getMessage() {
        return message;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }

    /**
     * Non-static inner class like the other nested types here; outside Responses an instance must
     * be made as responses.new ResponseCount().
     */
    public class ResponseCount {
        /**
         * Counters are Integer, so an absent key yields null; int n = count.getListNew() then
         * throws NullPointerException, while a received 4 unboxes to 4.
         */
        @SerializedName("all")
        @Expose
        private Integer listAll;
        /**
         * The key "new" is a Java keyword, so it can reach the field only through this annotation.
         */
        @SerializedName("new")
        @Expose
        private Integer listNew;
        @SerializedName("prosmotr")
        @Expose
        private Integer listViewed;
        @SerializedName("trud")
        @Expose
        private Integer listEmployment;

        public Integer getListAll() {
            return listAll;
        }

        public void setListAll(Integer listAll) {
            this.listAll = listAll;
        }

        public Integer getListNew() {
            return listNew;
        }

        public void setListNew(Integer listNew) {
            this.listNew = listNew;
        }

        public Integer getListViewed() {
            return listViewed;
        }

        public void setListViewed(Integer listViewed) {
            this.listViewed = listViewed;
        }

        public Integer getListEmployment() {
            return listEmployment;
        }

        public void setListEmployment(Integer listEmployment) {
            this.listEmployment = listEmployment;
        }

    }

    /**
     * One element of the "resumes" array, holding ids, name parts, two profession strings, a
     * company name, a numeric status and a date string.
     */
    public class Resumes {
        /**
         * Three separate ids come from "otklik_id", "id" and "vac_id": getIdResume returns the
         * "id" value, while getIdResponse returns "otklik_id", so the two must not be swapped.
         */
        @SerializedName("otklik_id")
        @Expose
        private Integer idResponse;
        @SerializedName("id")
        @Expose
        private Integer idResume;
        @SerializedName("vac_id")
        @Expose
        private Integer idVacancy;
        @SerializedName("ime")
        @Expose
        private String firstName;
        @SerializedName("fam")
        @Expose
        private String surName;
        @SerializedName("otch")
        @Expose
        private String parentName;
        /**
         * Two profession strings come from separate keys: "prof2" fills profNameResume and "prof3"
         * fills profNameVacancy.
         */
        @SerializedName("prof2")
        @Expose
        private String profNameResume;
        @SerializedName("prof3")
        @Expose
        private String profNameVacancy;
        @SerializedName("namepol")
        @Expose
        private String companyName;
        /**
         * Status is an Integer here, while Message reads its "status" key as a String; the same
         * key name is typed per class.
         */
        @SerializedName("status")
        @Expose
        private Integer statusResponse;
        /**
         * Kept as the raw "create_date" string; comparing two of them compares text, not time.
         */
        @SerializedName("create_date")
        @Expose
        private String dateResponse;

        public String getSurName() {
            return surName;
        }

        public void setSurName(String surName) {
            this.surName = surName;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getProfNameResume() {
            return profNameResume;
        }

        public void setProfNameResume(String profNameResume) {
            this.profNameResume = profNameResume;
        }

        public Integer getIdResume() {
            return idResume;
        }

        public void setIdResume(Integer idResume) {
            this.idResume = idResume;
        }

        public Integer getIdVacancy() {
            return idVacancy;
        }

        public void setIdVacancy(Integer idVacancy) {
            this.idVacancy = idVacancy;
        }

        public String getProfNameVacancy() {
            return profNameVacancy;
        }

        public void setProfNameVacancy(String profNameVacancy) {
            this.profNameVacancy = profNameVacancy;
        }

        public Integer getStatusResponse() {
            return statusResponse;
        }

        public void setStatusResponse(Integer statusResponse) {
            this.statusResponse = statusResponse;
        }

        public Integer getIdResponse() {
            return idResponse;
        }

        public void setIdResponse(Integer idResponse) {
            this.idResponse = idResponse;
        }

        public String getDateResponse() {
            return dateResponse;
        }

        public void setDateResponse(String dateResponse) {
            this.dateResponse = dateResponse;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }

    /**
     * One detailed record from the "otklik" key. Besides "id" and "uid" it carries paired
     * identifiers "id_vac"/"id_res" and "uid_vac"/"uid_res", all nullable Integers.
     */
    public class Response {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("uid")
        @Expose
        private Integer uid;
        /**
         * Upper-case keys "IM", "FAM" and "OT" fill iM, fAM and oT, with accessors getiM, getfAM
         * and getoT; Gson matches key names exactly, so the case must match the JSON.
         */
        @SerializedName("IM")
        @Expose
        private String iM;
        @SerializedName("FAM")
        @Expose
        private String fAM;
        @SerializedName("OT")
        @Expose
        private String oT;
        @SerializedName("namepol")
        @Expose
        private String namepol;
        /**
         * Keys "phonek", "namek", "familyk" and "otchk" fill four separate strings, read as
         * received with no format checks.
         */
        @SerializedName("phonek")
        @Expose
        private String phonek;
        @SerializedName("namek")
        @Expose
        private String namek;
        @SerializedName("familyk")
        @Expose
        private String familyk;
        @SerializedName("otchk")
        @Expose
        private String otchk;
        @SerializedName("prof")
        @Expose
        private String prof;
        /**
         * Date values from "create_date", "otvet_date" and "datetrudotkaz" are all kept as
         * unparsed strings.
         */
        @SerializedName("create_date")
        @Expose
        private String createDate;
        @SerializedName("id_vac")
        @Expose
        private Integer idVac;
        @SerializedName("id_res")
        @Expose
        private Integer idRes;
        @SerializedName("status")
        @Expose
        private Integer status;
        /**
         * Unlike the outer "msg" array, this "msg" key is read as a single String.
         */
        @SerializedName("msg")
        @Expose
        private String msg;
        @SerializedName("otvet_date")
        @Expose
        private String otvetDate;
        @SerializedName("msg_trud_otk")
        @Expose
        private String msgTrudOtk;
        @SerializedName("uid_vac")
        @Expose
        private Integer uidVac;
        @SerializedName("uid_res")
        @Expose
        private Integer uidRes;
        /**
         * "codprotkaz" and "codprotkaz_s" are distinct keys; the suffixed one fills codprotkazS,
         * so a reply sending both keeps two separate values.
         */
        @SerializedName("codprotkaz")
        @Expose
        private String codprotkaz;
        @SerializedName("datetrudotkaz")
        @Expose
        private String datetrudotkaz;
        @SerializedName("codprotkaz_s")
        @Expose
        private String codprotkazS;

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getiM() {
            return iM;
        }

        public void setiM(String iM) {
            this.iM = iM;
        }

        public String getfAM() {
            return fAM;
        }

        public void setfAM(String fAM) {
            this.fAM = fAM;
        }

        public String getoT() {
            return oT;
        }

        public void setoT(String oT) {
            this.oT = oT;
        }

        public String getNamepol() {
            return namepol;
        }

        public void setNamepol(String namepol) {
            this.namepol = namepol;
        }

        public String getPhonek() {
            return phonek;
        }

        public void setPhonek(String phonek) {
            this.phonek = phonek;
        }

        public String getNamek() {
            return namek;
        }

        public void setNamek(String namek) {
            this.namek = namek;
        }

        public String getFamilyk() {
            return familyk;
        }

        public void setFamilyk(String familyk) {
            this.familyk = familyk;
        }

        public String getOtchk() {
            return otchk;
        }

        public void setOtchk(String otchk) {
            this.otchk = otchk;
        }

        public String getProf() {
            return prof;
        }

        public void setProf(String prof) {
            this.prof = prof;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Integer getIdVac() {
            return idVac;
        }

        public void setIdVac(Integer idVac) {
            this.idVac = idVac;
        }

        public Integer getIdRes() {
            return idRes;
        }

        public void setIdRes(Integer idRes) {
            this.idRes = idRes;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getOtvetDate() {
            return otvetDate;
        }

        public void setOtvetDate(String otvetDate) {
            this.otvetDate = otvetDate;
        }

        public String getMsgTrudOtk() {
            return msgTrudOtk;
        }

        public void setMsgTrudOtk(String msgTrudOtk) {
            this.msgTrudOtk = msgTrudOtk;
        }

        public Integer getUidVac() {
            return uidVac;
        }

        public void setUidVac(Integer uidVac) {
            this.uidVac = uidVac;
        }

        public Integer getUidRes() {
            return uidRes;
        }

        public void setUidRes(Integer uidRes) {
            this.uidRes = uidRes;
        }

        public String getCodprotkaz() {
            return codprotkaz;
        }

        public void setCodprotkaz(String codprotkaz) {
            this.codprotkaz = codprotkaz;
        }

        public String getDatetrudotkaz() {
            return datetrudotkaz;
        }

        public void setDatetrudotkaz(String datetrudotkaz) {
            this.datetrudotkaz = datetrudotkaz;
        }

        public String getCodprotkazS() {
            return codprotkazS;
        }

        public void setCodprotkazS(String codprotkazS) {
            this.codprotkazS = codprotkazS;
        }
    }

    /**
     * One element of the outer "msg" array. Its id is a primitive int, so a missing "id" leaves 0,
     * whereas idVacancy and idResume stay null when absent.
     */
    public class Message {
        @SerializedName("id")
        @Expose
        private int id;
        /**
         * Status is a String here, unlike the Integer status of Resumes and Response.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("id_vac")
        @Expose
        private Integer idVacancy;
        @SerializedName("id_res")
        @Expose
        private Integer idResume;
        /**
         * Dates from "date_sobes", "datemsg" and "dateiz" stay raw strings, so sorting messages by
         * them orders text, not time.
         */
        @SerializedName("date_sobes")
        @Expose
        private String dateSobes;
        @SerializedName("datemsg")
        @Expose
        private String dateCreate;
        @SerializedName("msg")
        @Expose
        private String textMessage;
        @SerializedName("dateiz")
        @Expose
        private String dateUpdate;

        /**
         * Returns a primitive, so it cannot signal absence; a 0 may mean the key was missing.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Integer getIdVacancy() {
            return idVacancy;
        }

        public void setIdVacancy(Integer idVacancy) {
            this.idVacancy = idVacancy;
        }

        public Integer getIdResume() {
            return idResume;
        }

        public void setIdResume(Integer idResume) {
            this.idResume = idResume;
        }

        public String getDateSobes() {
            return dateSobes;
        }

        public void setDateSobes(String dateSobes) {
            this.dateSobes = dateSobes;
        }

        public String getDateCreate() {
            return dateCreate;
        }

        public void setDateCreate(String dateCreate) {
            this.dateCreate = dateCreate;
        }

        public String getTextMessage() {
            return textMessage;
        }

        public void setTextMessage(String textMessage) {
            this.textMessage = textMessage;
        }

        public String getDateUpdate() {
            return dateUpdate;
        }

        public void setDateUpdate(String dateUpdate) {
            this.dateUpdate = dateUpdate;
        }

    }
}
