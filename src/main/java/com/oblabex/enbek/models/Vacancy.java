/*
 * Describes the JSON reply for a single vacancy as plain Gson-mapped classes, with no logic beyond
 * field storage. The root Vacancy holds a messages list, a response object and a user object.
 * Response is the hub: it links the vacancy Row, the Employer, and lists of Language, CompCom,
 * CompSpec and Kvota entries, plus a raw skills list and a string map. Data moves one way: Gson
 * fills the tree from the JSON keys in the @SerializedName annotations, and callers walk it
 * through getters, for example getResponse().getVacancy().getSalaryMin(). There is no shared
 * state, validation or required call order, so any value may be null wherever its key was missing.
 */
package com.oblabex.enbek.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Vacancy {

    /**
     * The explicit null initializer matches Gson's result for an absent or JSON-null "messages"
     * key. An empty JSON array instead yields an empty list, so code that means "no messages" has
     * to test for both null and isEmpty().
     */
    @SerializedName("messages")
    @Expose
    private List<Errors> messages  = null;
    /**
     * Holds the nested "response" object. Everything about the vacancy itself sits below it, so a
     * null here means no vacancy data reached the caller.
     */
    @SerializedName("response")
    @Expose
    private Response response;
    /**
     * Typed as the nested UserData of User, so the "user" object's shape is set by that class and
     * not here. Changing the declared type changes which keys Gson will read from this object.
     */
    @SerializedName("user")
    @Expose
    private User.UserData user;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this Vacancy's state.
     */
    public List<Errors> getMessages() {
        return messages;
    }

    /**
     * Stores the reference exactly as given. Null is accepted, and later changes to the caller's
     * list show through getMessages.
     */
    public void setMessages(List<Errors> messages) {
        this.messages = messages;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * Replaces the whole response subtree at once. A null argument is stored as is, and nothing
     * checks it.
     */
    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * May return null when the reply had no "user" key or had it set to JSON null.
     */
    public User.UserData getUser() {
        return user;
    }

    public void setUser(User.UserData user) {
        this.user = user;
    }

    /**
     * One element of the "messages" array. Only the "error" key is read. Gson skips any other keys
     * in the element, so extra fields sent by the server do not break parsing.
     */
    public class Errors {

        @SerializedName("error")
        @Expose
        private String error;

        /**
         * Returns null when the element lacked an "error" key or held JSON null. Code that builds
         * a message from several entries should skip such elements.
         */
        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

    }

    /**
     * One entry of the response's "languages" array. The two lower-case keys and the two
     * upper-case keys DELANG and DELEVEL are read independently. No code ties language to DELANG
     * or level to DELEVEL, so any of the four may be present without the others.
     */
    public class Language {

        @SerializedName("language")
        @Expose
        private String language;
        @SerializedName("level")
        @Expose
        private String level;
        /**
         * The JSON key comes only from the annotation, so renaming the Java field dELANG keeps the
         * mapping. Editing the annotation string changes which key is read.
         */
        @SerializedName("DELANG")
        @Expose
        private String dELANG;
        @SerializedName("DELEVEL")
        @Expose
        private String dELEVEL;

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getDELANG() {
            return dELANG;
        }

        public void setDELANG(String dELANG) {
            this.dELANG = dELANG;
        }

        public String getDELEVEL() {
            return dELEVEL;
        }

        public void setDELEVEL(String dELEVEL) {
            this.dELEVEL = dELEVEL;
        }

    }

    /**
     * Element type of the "comp_com" list. Its three keys are identical to CompSpec's, but the two
     * stay separate types, so a change to one leaves the other list's parsing untouched.
     */
    public class CompCom {

        /**
         * codcomp, namecomp and groupNameComp are each read as plain strings. A missing key leaves
         * null, and nothing here requires the three to be set together.
         */
        @SerializedName("codcomp")
        @Expose
        private String codcomp;
        @SerializedName("namecomp")
        @Expose
        private String namecomp;
        @SerializedName("groupNameComp")
        @Expose
        private String groupNameComp;

        public String getCodcomp() {
            return codcomp;
        }

        public void setCodcomp(String codcomp) {
            this.codcomp = codcomp;
        }

        public String getGroupNameComp() {
            return groupNameComp;
        }

        public void setGroupNameComp(String groupNameComp) {
            this.groupNameComp = groupNameComp;
        }

        public String getNamecomp() {
            return namecomp;
        }

        public void setNamecomp(String namecomp) {
            this.namecomp = namecomp;
        }

    }

    /**
     * Element type of the "comp_spec" list, with the same three keys as CompCom. Instances of the
     * two classes are not interchangeable even though their contents match.
     */
    public class CompSpec {
        @SerializedName("codcomp")
        @Expose
        private String codcomp;
        @SerializedName("namecomp")
        @Expose
        private String namecomp;
        @SerializedName("groupNameComp")
        @Expose
        private String groupNameComp;

        public String getCodcomp() {
            return codcomp;
        }

        public void setCodcomp(String codcomp) {
            this.codcomp = codcomp;
        }

        public String getGroupNameComp() {
            return groupNameComp;
        }

        public void setGroupNameComp(String groupNameComp) {
            this.groupNameComp = groupNameComp;
        }

        public String getNamecomp() {
            return namecomp;
        }

        public void setNamecomp(String namecomp) {
            this.namecomp = namecomp;
        }

    }

    /**
     * Flat record for the "employer" object, mixing String, Integer and Object fields.
     * Object-typed fields take whatever Gson's default mapping produces: a JSON string becomes a
     * String, a number a Double, an object a map, an array a list, and null stays null. Callers
     * must test with instanceof before casting any Object getter's result.
     */
    public class Employer {

        /**
         * Read from the key "date_close" as an Object, while Row reads "dateClose" as a String.
         * The two classes use different keys and types for their closing dates, so code handling
         * both cannot share one accessor.
         */
        @SerializedName("date_close")
        @Expose
        private Object dateClose;
        @SerializedName("regionCode")
        @Expose
        private String regionCode;
        @SerializedName("streetName")
        @Expose
        private Object streetName;
        @SerializedName("buildNum")
        @Expose
        private Object buildNum;
        @SerializedName("flatNum")
        @Expose
        private Object flatNum;
        /**
         * NAMEKR and the three full*name strings are separate keys with nothing linking them. Any
         * of them may be null while the others are set.
         */
        @SerializedName("NAMEKR")
        @Expose
        private String nAMEKR;
        @SerializedName("fullRname")
        @Expose
        private String fullRname;
        @SerializedName("fullKname")
        @Expose
        private String fullKname;
        @SerializedName("fullEname")
        @Expose
        private String fullEname;
        @SerializedName("dKfs")
        @Expose
        private String dKfs;
        @SerializedName("vendor")
        @Expose
        private String vendor;
        @SerializedName("GOROD")
        @Expose
        private String gOROD;
        @SerializedName("txtAddress")
        @Expose
        private Object txtAddress;
        @SerializedName("FAX")
        @Expose
        private Object fAX;
        @SerializedName("lastName")
        @Expose
        private String lastName;
        @SerializedName("firstName")
        @Expose
        private Object firstName;
        @SerializedName("parentName")
        @Expose
        private Object parentName;
        @SerializedName("phoneNum")
        @Expose
        private String phoneNum;
        @SerializedName("mobPhoneNum")
        @Expose
        private String mobPhoneNum;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("codeBin")
        @Expose
        private String codeBin;
        /**
         * Object-typed, so a JSON number arrives as a Double. For example, 25 is returned as 25.0.
         * Convert with ((Number) value).intValue() after an instanceof check rather than casting
         * to Integer, which would throw ClassCastException.
         */
        @SerializedName("staffCount")
        @Expose
        private Object staffCount;
        @SerializedName("ADRWWW")
        @Expose
        private Object aDRWWW;
        @SerializedName("note")
        @Expose
        private Object note;
        @SerializedName("DATEIZ")
        @Expose
        private String dATEIZ;
        @SerializedName("datebeg")
        @Expose
        private String datebeg;
        /**
         * Integer, not int, so an absent or null key gives null. Unboxing the getter's result into
         * an int would throw a NullPointerException in that case.
         */
        @SerializedName("FAIRGROUNDS")
        @Expose
        private Integer fAIRGROUNDS;
        @SerializedName("ICQ")
        @Expose
        private Object iCQ;
        @SerializedName("AGENT")
        @Expose
        private Object aGENT;
        @SerializedName("SKYPE")
        @Expose
        private Object sKYPE;
        /**
         * FL_VISIBLE, like the other FL_ Integer fields, can be null. A null-safe test such as
         * Integer.valueOf(1).equals(getFLVISIBLE()) avoids unboxing a missing value.
         */
        @SerializedName("FL_VISIBLE")
        @Expose
        private Integer fLVISIBLE;
        @SerializedName("LINE_VER")
        @Expose
        private Integer lINEVER;
        @SerializedName("URL")
        @Expose
        private Object uRL;
        @SerializedName("AVATAR")
        @Expose
        private Object aVATAR;
        @SerializedName("ISTOCHNPP")
        @Expose
        private Object iSTOCHNPP;
        @SerializedName("ISTOCHPOL")
        @Expose
        private Object iSTOCHPOL;
        @SerializedName("ISTOCHFAKE")
        @Expose
        private Object iSTOCHFAKE;
        /**
         * UOZCODOKED is a String here, while the related-looking dOked field below is an Object.
         * Their types differ, so their values cannot be compared directly without conversion.
         */
        @SerializedName("UOZCODOKED")
        @Expose
        private String uOZCODOKED;
        @SerializedName("ZAKREP_ORD")
        @Expose
        private Object zAKREPORD;
        @SerializedName("FL_NOT_FRONT")
        @Expose
        private Integer fLNOTFRONT;
        @SerializedName("FL_MAYBE_LEADER")
        @Expose
        private Integer fLMAYBELEADER;

        /**
         * This accessor sits above the field it reads. Gson binds through the field's annotation,
         * not through accessors or declaration position, so the order has no effect on parsing.
         */
        public String getYandexMapPage() {
            return yandexMapPage;
        }

        public void setYandexMapPage(String yandexMapPage) {
            this.yandexMapPage = yandexMapPage;
        }

        /**
         * The key is spelled the same as the field. The annotation still pins it, so renaming the
         * field would not change which JSON key fills it.
         */
        @SerializedName("yandexMapPage")
        @Expose
        private String yandexMapPage;

        public Integer getNPP() {
            return nPP;
        }

        public void setNPP(Integer nPP) {
            this.nPP = nPP;
        }

        /**
         * Row also reads keys "NPP" and "UID". Each class parses its own JSON object, so the
         * repeat across classes is harmless. Within one class, a second field with an already used
         * serialized name makes Gson reject the class when it builds its adapter.
         */
        @SerializedName("NPP")
        @Expose
        private Integer nPP;
        @SerializedName("UID")
        @Expose
        private Integer uID;

        public Integer getUID() {
            return uID;
        }

        public void setUID(Integer uID) {
            this.uID = uID;
        }

        public String getFullRname() {
            return fullRname;
        }

        public void setFullRname(String fullRname) {
            this.fullRname = fullRname;
        }

        public String getNAMEKR() {
            return nAMEKR;
        }

        public void setNAMEKR(String nAMEKR) {
            this.nAMEKR = nAMEKR;
        }

        /**
         * Returns the raw Object that Gson produced for "dOked", so its runtime type depends on
         * what the server sent.
         */
        public Object getDOked() {
            return dOked;
        }

        public void setDOked(Object dOked) {
            this.dOked = dOked;
        }

        /**
         * Declared after its accessors, like several fields in this class. Moving it changes only
         * the order in which Gson writes keys when serializing, not how it reads them.
         */
        @SerializedName("dOked")
        @Expose
        private Object dOked;

        /**
         * Typed as Object, so the same instanceof checks apply as for the other Object fields
         * before using its value.
         */
        @SerializedName("REGION_NOT_USED")
        @Expose
        private Object rEGIONNOTUSED;

        public Object getREGIONNOTUSED() {
            return rEGIONNOTUSED;
        }

        public void setREGIONNOTUSED(Object rEGIONNOTUSED) {
            this.rEGIONNOTUSED = rEGIONNOTUSED;
        }

        public String getGOROD() {
            return gOROD;
        }

        public void setGOROD(String gOROD) {
            this.gOROD = gOROD;
        }

        /**
         * txtAddress, like streetName, buildNum and flatNum, is an Object. Building an address
         * string needs a String.valueOf or type check on each part, and a null check on each.
         */
        public Object getTxtAddress() {
            return txtAddress;
        }

        public void setTxtAddress(Object txtAddress) {
            this.txtAddress = txtAddress;
        }

        public Object getFAX() {
            return fAX;
        }

        public void setFAX(Object fAX) {
            this.fAX = fAX;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public Object getFirstName() {
            return firstName;
        }

        public void setFirstName(Object firstName) {
            this.firstName = firstName;
        }

        public Object getParentName() {
            return parentName;
        }

        public void setParentName(Object parentName) {
            this.parentName = parentName;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getMobPhoneNum() {
            return mobPhoneNum;
        }

        public void setMobPhoneNum(String mobPhoneNum) {
            this.mobPhoneNum = mobPhoneNum;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCodeBin() {
            return codeBin;
        }

        public void setCodeBin(String codeBin) {
            this.codeBin = codeBin;
        }

        public Object getStaffCount() {
            return staffCount;
        }

        public void setStaffCount(Object staffCount) {
            this.staffCount = staffCount;
        }

        public Object getADRWWW() {
            return aDRWWW;
        }

        public void setADRWWW(Object aDRWWW) {
            this.aDRWWW = aDRWWW;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        /**
         * DATEIZ and datebeg are kept as raw strings. No parsing or format check happens in this
         * class, so callers receive exactly the text the server sent.
         */
        public String getDATEIZ() {
            return dATEIZ;
        }

        public void setDATEIZ(String dATEIZ) {
            this.dATEIZ = dATEIZ;
        }

        public String getDatebeg() {
            return datebeg;
        }

        public void setDatebeg(String datebeg) {
            this.datebeg = datebeg;
        }

        public String getVendor() {
            return vendor;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public Integer getFAIRGROUNDS() {
            return fAIRGROUNDS;
        }

        public void setFAIRGROUNDS(Integer fAIRGROUNDS) {
            this.fAIRGROUNDS = fAIRGROUNDS;
        }

        public Object getICQ() {
            return iCQ;
        }

        public void setICQ(Object iCQ) {
            this.iCQ = iCQ;
        }

        public Object getAGENT() {
            return aGENT;
        }

        public void setAGENT(Object aGENT) {
            this.aGENT = aGENT;
        }

        public Object getSKYPE() {
            return sKYPE;
        }

        public void setSKYPE(Object sKYPE) {
            this.sKYPE = sKYPE;
        }

        public Integer getFLVISIBLE() {
            return fLVISIBLE;
        }

        public void setFLVISIBLE(Integer fLVISIBLE) {
            this.fLVISIBLE = fLVISIBLE;
        }

        public Integer getLINEVER() {
            return lINEVER;
        }

        public void setLINEVER(Integer lINEVER) {
            this.lINEVER = lINEVER;
        }

        public Object getURL() {
            return uRL;
        }

        public void setURL(Object uRL) {
            this.uRL = uRL;
        }

        public Object getAVATAR() {
            return aVATAR;
        }

        public void setAVATAR(Object aVATAR) {
            this.aVATAR = aVATAR;
        }

        public Object getISTOCHNPP() {
            return iSTOCHNPP;
        }

        public void setISTOCHNPP(Object iSTOCHNPP) {
            this.iSTOCHNPP = iSTOCHNPP;
        }

        public Object getISTOCHPOL() {
            return iSTOCHPOL;
        }

        public void setISTOCHPOL(Object iSTOCHPOL) {
            this.iSTOCHPOL = iSTOCHPOL;
        }

        public Object getISTOCHFAKE() {
            return iSTOCHFAKE;
        }

        public void setISTOCHFAKE(Object iSTOCHFAKE) {
            this.iSTOCHFAKE = iSTOCHFAKE;
        }

        public String getUOZCODOKED() {
            return uOZCODOKED;
        }

        public void setUOZCODOKED(String uOZCODOKED) {
            this.uOZCODOKED = uOZCODOKED;
        }

        public Object getZAKREPORD() {
            return zAKREPORD;
        }

        public void setZAKREPORD(Object zAKREPORD) {
            this.zAKREPORD = zAKREPORD;
        }

        public Integer getFLNOTFRONT() {
            return fLNOTFRONT;
        }

        public void setFLNOTFRONT(Integer fLNOTFRONT) {
            this.fLNOTFRONT = fLNOTFRONT;
        }

        public Integer getFLMAYBELEADER() {
            return fLMAYBELEADER;
        }

        public void setFLMAYBELEADER(Integer fLMAYBELEADER) {
            this.fLMAYBELEADER = fLMAYBELEADER;
        }

        public String getFullKname() {
            return fullKname;
        }

        public void setFullKname(String fullKname) {
            this.fullKname = fullKname;
        }

        public String getFullEname() {
            return fullEname;
        }

        public void setFullEname(String fullEname) {
            this.fullEname = fullEname;
        }

        public Object getDateClose() {
            return dateClose;
        }

        public void setDateClose(Object dateClose) {
            this.dateClose = dateClose;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public Object getStreetName() {
            return streetName;
        }

        public void setStreetName(Object streetName) {
            this.streetName = streetName;
        }

        public Object getBuildNum() {
            return buildNum;
        }

        public void setBuildNum(Object buildNum) {
            this.buildNum = buildNum;
        }

        public Object getFlatNum() {
            return flatNum;
        }

        public void setFlatNum(Object flatNum) {
            this.flatNum = flatNum;
        }

        public String getDKfs() {
            return dKfs;
        }

        public void setDKfs(String dKfs) {
            this.dKfs = dKfs;
        }

        /**
         * FL_SEL also exists in Row under the same key. Each class keeps its own copy, and nothing
         * keeps the employer's and vacancy's values in step.
         */
        @SerializedName("FL_SEL")
        @Expose
        private Integer fLSEL;

        public Integer getFLSEL() {
            return fLSEL;
        }

        public void setFLSEL(Integer fLSEL) {
            this.fLSEL = fLSEL;
        }
        /**
         * DECODUOZ and OBL repeat keys that Row also reads. Both classes declare them as String,
         * so their values can be compared directly.
         */
        @SerializedName("DECODUOZ")
        @Expose
        private String dECODUOZ;
        @SerializedName("OBL")
        @Expose
        private String oBL;

        public String getDECODUOZ() {
            return dECODUOZ;
        }

        public void setDECODUOZ(String dECODUOZ) {
            this.dECODUOZ = dECODUOZ;
        }

        public String getOBL() {
            return oBL;
        }

        public void setOBL(String oBL) {
            this.oBL = oBL;
        }

        /**
         * DETYPE is an Object in this class but a String in Row. The same JSON key is typed
         * differently depending on which object it appears in.
         */
        public Object getDETYPE() {
            return dETYPE;
        }

        public void setDETYPE(Object dETYPE) {
            this.dETYPE = dETYPE;
        }

        public Object getDESPHERE() {
            return dESPHERE;
        }

        public void setDESPHERE(Object dESPHERE) {
            this.dESPHERE = dESPHERE;
        }

        /**
         * DEOKED is one of the few DE-prefixed fields here typed as String. The ISTOCH_ and
         * DEIST_GOROD fields next to it are Objects and need type checks.
         */
        public String getDEOKED() {
            return dEOKED;
        }

        public void setDEOKED(String dEOKED) {
            this.dEOKED = dEOKED;
        }

        public Object getISTOCHNAMEPOL() {
            return iSTOCHNAMEPOL;
        }

        public void setISTOCHNAMEPOL(Object iSTOCHNAMEPOL) {
            this.iSTOCHNAMEPOL = iSTOCHNAMEPOL;
        }

        public Object getISTOCHNAMEKR() {
            return iSTOCHNAMEKR;
        }

        public void setISTOCHNAMEKR(Object iSTOCHNAMEKR) {
            this.iSTOCHNAMEKR = iSTOCHNAMEKR;
        }

        public Object getISTOCHGOROD() {
            return iSTOCHGOROD;
        }

        public void setISTOCHGOROD(Object iSTOCHGOROD) {
            this.iSTOCHGOROD = iSTOCHGOROD;
        }

        public String getDEREGIONID() {
            return dEREGIONID;
        }

        public void setDEREGIONID(String dEREGIONID) {
            this.dEREGIONID = dEREGIONID;
        }

        public Object getDEISTGOROD() {
            return dEISTGOROD;
        }

        public void setDEISTGOROD(Object dEISTGOROD) {
            this.dEISTGOROD = dEISTGOROD;
        }

        /**
         * These fields are declared after their accessors. Gson finds them by annotation
         * regardless of order, so this class's field list cannot be read from the top of the class
         * alone.
         */
        @SerializedName("DETYPE")
        @Expose
        private Object dETYPE;
        @SerializedName("DESPHERE")
        @Expose
        private Object dESPHERE;
        @SerializedName("DEOKED")
        @Expose
        private String dEOKED;
        @SerializedName("ISTOCH_NAMEPOL")
        @Expose
        private Object iSTOCHNAMEPOL;
        @SerializedName("ISTOCH_NAMEKR")
        @Expose
        private Object iSTOCHNAMEKR;
        @SerializedName("ISTOCH_GOROD")
        @Expose
        private Object iSTOCHGOROD;
        @SerializedName("DEREGION_ID")
        @Expose
        private String dEREGIONID;
        @SerializedName("DEIST_GOROD")
        @Expose
        private Object dEISTGOROD;

    }

    //vacancy
    public class Row {

        /**
         * Integer key fields: IDVACANSY, UID and NPP stay null when absent, so unboxing them
         * without a check can throw.
         */
        @SerializedName("IDVACANSY")
        @Expose
        private Integer iDVACANSY;
        @SerializedName("UID")
        @Expose
        private Integer uID;
        @SerializedName("NPP")
        @Expose
        private Integer nPP;
        /**
         * Kept as a raw string. No list of allowed state values is enforced here.
         */
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("CODPROF")
        @Expose
        private String cODPROF;
        @SerializedName("profNote")
        @Expose
        private String profNote;
        @SerializedName("VIDDEJT")
        @Expose
        private String vIDDEJT;
        @SerializedName("workSpec")
        @Expose
        private String workSpec;
        @SerializedName("DOLJNOST")
        @Expose
        private String dOLJNOST;
        @SerializedName("PLACERAB")
        @Expose
        private String pLACERAB;
        @SerializedName("workOperD")
        @Expose
        private String workOperD;
        /**
         * salaryMin and salaryMax are independent Integers. The code neither requires both to be
         * present nor checks that min is at most max. A reply with min 100000 and no max gives
         * getSalaryMax() == null, so range formatting must handle each bound being missing.
         */
        @SerializedName("salaryMin")
        @Expose
        private Integer salaryMin;
        @SerializedName("salaryMax")
        @Expose
        private Integer salaryMax;
        /**
         * Integer count, so null means the key was absent. Zero is a value the server actually
         * sent.
         */
        @SerializedName("reqTotal")
        @Expose
        private Integer reqTotal;
        @SerializedName("stager")
        @Expose
        private String stager;
        @SerializedName("deStager")
        @Expose
        private String deStager;
        @SerializedName("profLevel")
        @Expose
        private String profLevel;
        @SerializedName("workCond")
        @Expose
        private String workCond;
        /**
         * Declared as a primitive int, unlike the neighbouring Integer fields. An absent "POL" key
         * leaves 0, so 0 cannot be told apart from a missing value. Changing it to Integer would
         * also change getpOL's return type for every caller.
         */
        @SerializedName("POL")
        @Expose
        private int pOL;
        /**
         * providedSchool, providedHouse and later providedKindergart are Integer flags that may be
         * null. Compare them null-safely instead of unboxing.
         */
        @SerializedName("providedSchool")
        @Expose
        private Integer providedSchool;
        @SerializedName("providedHouse")
        @Expose
        private Integer providedHouse;
        @SerializedName("DOLG_OBYAZ")
        @Expose
        private String dOLGOBYAZ;
        @SerializedName("DOLG_ZNAT")
        @Expose
        private String dOLGZNAT;
        @SerializedName("qualityNote")
        @Expose
        private String qualityNote;
        /**
         * dateOpen and dateClose are stored as the server's text with no date parsing. Ordering or
         * comparing them needs an explicit parse by the caller.
         */
        @SerializedName("dateOpen")
        @Expose
        private String dateOpen;
        @SerializedName("dateClose")
        @Expose
        private String dateClose;
        @SerializedName("providedKindergart")
        @Expose
        private Integer providedKindergart;
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("codeBin")
        @Expose
        private String codeBin;

        /**
         * The code and name fields for speciality and qualification are read separately. Nothing
         * checks that a COD_ value has a matching NAME_ value.
         */
        @SerializedName("OLDSPEC_SP")
        @Expose
        private String oLDSPECSP;
        @SerializedName("COD_SPEC")
        @Expose
        private String cODSPEC;
        @SerializedName("COD_KVAL")
        @Expose
        private String cODKVAL;
        @SerializedName("NAME_KVAL")
        @Expose
        private String nAMEKVAL;
        @SerializedName("NAME_SUBSP")
        @Expose
        private String nAMESUBSP;
        @SerializedName("FL_VO")
        @Expose
        private Integer fLVO;
        @SerializedName("prevExp")
        @Expose
        private Integer prevExp;
        @SerializedName("DECODPROF")
        @Expose
        private String dECODPROF;
        @SerializedName("education")
        @Expose
        private String education;
        @SerializedName("LINE_VER")
        @Expose
        private Integer lINEVER;
        /**
         * Typed String here but Object in Employer under the same "URL" key. Code reading both
         * cannot share one type for this value.
         */
        @SerializedName("URL")
        @Expose
        private String uRL;
        @SerializedName("DATEIZ")
        @Expose
        private String dATEIZ;

        /**
         * Row's accessors use a lower-case letter after get or set, as in getiDVACANSY. This style
         * differs from Employer's getUID, so similar fields have differently shaped accessor names
         * in the two classes.
         */
        public Integer getiDVACANSY() {
            return iDVACANSY;
        }

        public void setiDVACANSY(Integer iDVACANSY) {
            this.iDVACANSY = iDVACANSY;
        }

        public Integer getuID() {
            return uID;
        }

        public void setuID(Integer uID) {
            this.uID = uID;
        }

        public Integer getnPP() {
            return nPP;
        }

        public void setnPP(Integer nPP) {
            this.nPP = nPP;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getcODPROF() {
            return cODPROF;
        }

        public void setcODPROF(String cODPROF) {
            this.cODPROF = cODPROF;
        }

        public String getProfNote() {
            return profNote;
        }

        public void setProfNote(String profNote) {
            this.profNote = profNote;
        }

        public String getvIDDEJT() {
            return vIDDEJT;
        }

        public void setvIDDEJT(String vIDDEJT) {
            this.vIDDEJT = vIDDEJT;
        }

        public String getWorkSpec() {
            return workSpec;
        }

        public void setWorkSpec(String workSpec) {
            this.workSpec = workSpec;
        }

        public String getdOLJNOST() {
            return dOLJNOST;
        }

        public void setdOLJNOST(String dOLJNOST) {
            this.dOLJNOST = dOLJNOST;
        }

        public String getpLACERAB() {
            return pLACERAB;
        }

        public void setpLACERAB(String pLACERAB) {
            this.pLACERAB = pLACERAB;
        }

        public String getWorkOperD() {
            return workOperD;
        }

        public void setWorkOperD(String workOperD) {
            this.workOperD = workOperD;
        }

        public Integer getSalaryMin() {
            return salaryMin;
        }

        public void setSalaryMin(Integer salaryMin) {
            this.salaryMin = salaryMin;
        }

        public Integer getSalaryMax() {
            return salaryMax;
        }

        public void setSalaryMax(Integer salaryMax) {
            this.salaryMax = salaryMax;
        }

        public Integer getReqTotal() {
            return reqTotal;
        }

        public void setReqTotal(Integer reqTotal) {
            this.reqTotal = reqTotal;
        }

        public String getStager() {
            return stager;
        }

        public void setStager(String stager) {
            this.stager = stager;
        }

        public String getDeStager() {
            return deStager;
        }

        public void setDeStager(String deStager) {
            this.deStager = deStager;
        }

        public String getProfLevel() {
            return profLevel;
        }

        public void setProfLevel(String profLevel) {
            this.profLevel = profLevel;
        }

        public String getWorkCond() {
            return workCond;
        }

        public void setWorkCond(String workCond) {
            this.workCond = workCond;
        }

        /**
         * Returns the primitive, so it never yields null. Zero covers both an explicit 0 and a
         * missing key.
         */
        public int getpOL() {
            return pOL;
        }

        public void setpOL(int pOL) {
            this.pOL = pOL;
        }

        public Integer getProvidedSchool() {
            return providedSchool;
        }

        public void setProvidedSchool(Integer providedSchool) {
            this.providedSchool = providedSchool;
        }

        public Integer getProvidedHouse() {
            return providedHouse;
        }

        public void setProvidedHouse(Integer providedHouse) {
            this.providedHouse = providedHouse;
        }

        public String getdOLGOBYAZ() {
            return dOLGOBYAZ;
        }

        public void setdOLGOBYAZ(String dOLGOBYAZ) {
            this.dOLGOBYAZ = dOLGOBYAZ;
        }

        public String getdOLGZNAT() {
            return dOLGZNAT;
        }

        public void setdOLGZNAT(String dOLGZNAT) {
            this.dOLGZNAT = dOLGZNAT;
        }

        public String getQualityNote() {
            return qualityNote;
        }

        public void setQualityNote(String qualityNote) {
            this.qualityNote = qualityNote;
        }

        public String getDateOpen() {
            return dateOpen;
        }

        public void setDateOpen(String dateOpen) {
            this.dateOpen = dateOpen;
        }

        public String getDateClose() {
            return dateClose;
        }

        public void setDateClose(String dateClose) {
            this.dateClose = dateClose;
        }

        public Integer getProvidedKindergart() {
            return providedKindergart;
        }

        public void setProvidedKindergart(Integer providedKindergart) {
            this.providedKindergart = providedKindergart;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCodeBin() {
            return codeBin;
        }

        public void setCodeBin(String codeBin) {
            this.codeBin = codeBin;
        }

        public String getoLDSPECSP() {
            return oLDSPECSP;
        }

        public void setoLDSPECSP(String oLDSPECSP) {
            this.oLDSPECSP = oLDSPECSP;
        }

        public String getcODSPEC() {
            return cODSPEC;
        }

        public void setcODSPEC(String cODSPEC) {
            this.cODSPEC = cODSPEC;
        }

        public String getcODKVAL() {
            return cODKVAL;
        }

        public void setcODKVAL(String cODKVAL) {
            this.cODKVAL = cODKVAL;
        }

        public String getnAMEKVAL() {
            return nAMEKVAL;
        }

        public void setnAMEKVAL(String nAMEKVAL) {
            this.nAMEKVAL = nAMEKVAL;
        }

        public String getnAMESUBSP() {
            return nAMESUBSP;
        }

        public void setnAMESUBSP(String nAMESUBSP) {
            this.nAMESUBSP = nAMESUBSP;
        }

        public Integer getfLVO() {
            return fLVO;
        }

        public void setfLVO(Integer fLVO) {
            this.fLVO = fLVO;
        }

        public Integer getPrevExp() {
            return prevExp;
        }

        public void setPrevExp(Integer prevExp) {
            this.prevExp = prevExp;
        }

        public String getdECODPROF() {
            return dECODPROF;
        }

        public void setdECODPROF(String dECODPROF) {
            this.dECODPROF = dECODPROF;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public Integer getlINEVER() {
            return lINEVER;
        }

        public void setlINEVER(Integer lINEVER) {
            this.lINEVER = lINEVER;
        }

        public String getuRL() {
            return uRL;
        }

        public void setuRL(String uRL) {
            this.uRL = uRL;
        }

        public String getdATEIZ() {
            return dATEIZ;
        }

        public void setdATEIZ(String dATEIZ) {
            this.dATEIZ = dATEIZ;
        }

        /**
         * The accessors from here down read fields declared further below, starting with
         * SHOW_COUNT. Gson does not depend on that layout.
         */
        public Integer getsHOWCOUNT() {
            return sHOWCOUNT;
        }

        public void setsHOWCOUNT(Integer sHOWCOUNT) {
            this.sHOWCOUNT = sHOWCOUNT;
        }

        public String getpROF() {
            return pROF;
        }

        public void setpROF(String pROF) {
            this.pROF = pROF;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public Integer getReqInv() {
            return reqInv;
        }

        public void setReqInv(Integer reqInv) {
            this.reqInv = reqInv;
        }

        public Integer getIrs() {
            return irs;
        }

        public void setIrs(Integer irs) {
            this.irs = irs;
        }

        public Integer getfLNOTROBOT() {
            return fLNOTROBOT;
        }

        public void setfLNOTROBOT(Integer fLNOTROBOT) {
            this.fLNOTROBOT = fLNOTROBOT;
        }

        public String getaDMINMESS() {
            return aDMINMESS;
        }

        public void setaDMINMESS(String aDMINMESS) {
            this.aDMINMESS = aDMINMESS;
        }

        public Integer getfLADMINWARN() {
            return fLADMINWARN;
        }

        public void setfLADMINWARN(Integer fLADMINWARN) {
            this.fLADMINWARN = fLADMINWARN;
        }

        /**
         * CODIPROF is a separate key from CODPROF and PROF. Each has its own field, and nothing
         * makes their values agree.
         */
        public String getcODIPROF() {
            return cODIPROF;
        }

        public void setcODIPROF(String cODIPROF) {
            this.cODIPROF = cODIPROF;
        }

        public String getgOROD() {
            return gOROD;
        }

        public void setgOROD(String gOROD) {
            this.gOROD = gOROD;
        }

        public String getDep() {
            return dep;
        }

        public void setDep(String dep) {
            this.dep = dep;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getpOUNAME() {
            return pOUNAME;
        }

        public void setpOUNAME(String pOUNAME) {
            this.pOUNAME = pOUNAME;
        }

        public String getpROFNAME() {
            return pROFNAME;
        }

        public void setpROFNAME(String pROFNAME) {
            this.pROFNAME = pROFNAME;
        }

        /**
         * STAG_LET and STAG_MES are two independent Integers. This class computes no combined
         * value from them, and either may be null on its own.
         */
        public Integer getsTAGLET() {
            return sTAGLET;
        }

        public void setsTAGLET(Integer sTAGLET) {
            this.sTAGLET = sTAGLET;
        }

        public Integer getsTAGMES() {
            return sTAGMES;
        }

        public void setsTAGMES(Integer sTAGMES) {
            this.sTAGMES = sTAGMES;
        }

        public Integer getfLSEL() {
            return fLSEL;
        }

        public void setfLSEL(Integer fLSEL) {
            this.fLSEL = fLSEL;
        }

        public String getdEKVAL() {
            return dEKVAL;
        }

        public void setdEKVAL(String dEKVAL) {
            this.dEKVAL = dEKVAL;
        }

        public String getdESPEC() {
            return dESPEC;
        }

        public void setdESPEC(String dESPEC) {
            this.dESPEC = dESPEC;
        }

        public String getpRODHRAN() {
            return pRODHRAN;
        }

        public void setpRODHRAN(String pRODHRAN) {
            this.pRODHRAN = pRODHRAN;
        }

        public String getpOUGOROD() {
            return pOUGOROD;
        }

        public void setpOUGOROD(String pOUGOROD) {
            this.pOUGOROD = pOUGOROD;
        }

        public String getpOUREGION() {
            return pOUREGION;
        }

        public void setpOUREGION(String pOUREGION) {
            this.pOUREGION = pOUREGION;
        }

        public String getdECODUOZ() {
            return dECODUOZ;
        }

        public void setdECODUOZ(String dECODUOZ) {
            this.dECODUOZ = dECODUOZ;
        }

        public String getoBL() {
            return oBL;
        }

        public void setoBL(String oBL) {
            this.oBL = oBL;
        }

        public String getVendor() {
            return vendor;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public String getaVATAR() {
            return aVATAR;
        }

        public void setaVATAR(String aVATAR) {
            this.aVATAR = aVATAR;
        }

        public String getdETYPE() {
            return dETYPE;
        }

        public void setdETYPE(String dETYPE) {
            this.dETYPE = dETYPE;
        }

        public String getdEZAN() {
            return dEZAN;
        }

        public void setdEZAN(String dEZAN) {
            this.dEZAN = dEZAN;
        }

        public String getdEGRAF() {
            return dEGRAF;
        }

        public void setdEGRAF(String dEGRAF) {
            this.dEGRAF = dEGRAF;
        }

        public String getdEUROBR() {
            return dEUROBR;
        }

        public void setdEUROBR(String dEUROBR) {
            this.dEUROBR = dEUROBR;
        }

        public String getdEDOLJ() {
            return dEDOLJ;
        }

        public void setdEDOLJ(String dEDOLJ) {
            this.dEDOLJ = dEDOLJ;
        }

        public String getdEPROFUR() {
            return dEPROFUR;
        }

        public void setdEPROFUR(String dEPROFUR) {
            this.dEPROFUR = dEPROFUR;
        }

        public String getdEUSLTRUD() {
            return dEUSLTRUD;
        }

        public void setdEUSLTRUD(String dEUSLTRUD) {
            this.dEUSLTRUD = dEUSLTRUD;
        }

        public String getiSTOCHNAMEPOL() {
            return iSTOCHNAMEPOL;
        }

        public void setiSTOCHNAMEPOL(String iSTOCHNAMEPOL) {
            this.iSTOCHNAMEPOL = iSTOCHNAMEPOL;
        }

        public String getiSTOCHNAMEKR() {
            return iSTOCHNAMEKR;
        }

        public void setiSTOCHNAMEKR(String iSTOCHNAMEKR) {
            this.iSTOCHNAMEKR = iSTOCHNAMEKR;
        }

        public String getiSTOCHGOROD() {
            return iSTOCHGOROD;
        }

        public void setiSTOCHGOROD(String iSTOCHGOROD) {
            this.iSTOCHGOROD = iSTOCHGOROD;
        }

        public String getdEREGIONID() {
            return dEREGIONID;
        }

        public void setdEREGIONID(String dEREGIONID) {
            this.dEREGIONID = dEREGIONID;
        }

        public String getdEDEP() {
            return dEDEP;
        }

        public void setdEDEP(String dEDEP) {
            this.dEDEP = dEDEP;
        }

        public String getdEHRAN() {
            return dEHRAN;
        }

        public void setdEHRAN(String dEHRAN) {
            this.dEHRAN = dEHRAN;
        }

        /**
         * Fields for the accessors above. The remaining keys of the vacancy object are mapped
         * here, and all are nullable wrapper or String types.
         */
        @SerializedName("SHOW_COUNT")
        @Expose
        private Integer sHOWCOUNT;
        @SerializedName("PROF")
        @Expose
        private String pROF;
        @SerializedName("profession")
        @Expose
        private String profession;
        @SerializedName("reqInv")
        @Expose
        private Integer reqInv;
        @SerializedName("irs")
        @Expose
        private Integer irs;
        @SerializedName("FL_NOT_ROBOT")
        @Expose
        private Integer fLNOTROBOT;
        @SerializedName("ADMIN_MESS")
        @Expose
        private String aDMINMESS;
        @SerializedName("FL_ADMIN_WARN")
        @Expose
        private Integer fLADMINWARN;
        @SerializedName("CODIPROF")
        @Expose
        private String cODIPROF;

        /**
         * GOROD is a String in both Row and Employer, so the two values can be compared directly.
         * Both may be null.
         */
        @SerializedName("GOROD")
        @Expose
        private String gOROD;



        @SerializedName("dep")
        @Expose
        private String dep;
        @SerializedName("region")
        @Expose
        private String region;
        @SerializedName("POU_NAME")
        @Expose
        private String pOUNAME;
        @SerializedName("PROF_NAME")
        @Expose
        private String pROFNAME;
        @SerializedName("STAG_LET")
        @Expose
        private Integer sTAGLET;
        @SerializedName("STAG_MES")
        @Expose
        private Integer sTAGMES;
        /**
         * A second FL_SEL in this class would conflict with this one and make Gson refuse to build
         * Row's adapter. A new key must be checked against the whole field list.
         */
        @SerializedName("FL_SEL")
        @Expose
        private Integer fLSEL;
        @SerializedName("DEKVAL")
        @Expose
        private String dEKVAL;
        @SerializedName("DESPEC")
        @Expose
        private String dESPEC;
        @SerializedName("PROD_HRAN")
        @Expose
        private String pRODHRAN;
        @SerializedName("POU_GOROD")
        @Expose
        private String pOUGOROD;
        @SerializedName("POU_REGION")
        @Expose
        private String pOUREGION;
        @SerializedName("DECODUOZ")
        @Expose
        private String dECODUOZ;
        @SerializedName("OBL")
        @Expose
        private String oBL;
        @SerializedName("vendor")
        @Expose
        private String vendor;
        /**
         * AVATAR is a String here but an Object in Employer, so the same key needs different
         * handling depending on where it was read.
         */
        @SerializedName("AVATAR")
        @Expose
        private String aVATAR;
        @SerializedName("DETYPE")
        @Expose
        private String dETYPE;
        @SerializedName("DEZAN")
        @Expose
        private String dEZAN;
        @SerializedName("DEGRAF")
        @Expose
        private String dEGRAF;
        @SerializedName("DEUROBR")
        @Expose
        private String dEUROBR;
        @SerializedName("DEDOLJ")
        @Expose
        private String dEDOLJ;
        @SerializedName("DEPROFUR")
        @Expose
        private String dEPROFUR;
        @SerializedName("DEUSLTRUD")
        @Expose
        private String dEUSLTRUD;
        @SerializedName("ISTOCH_NAMEPOL")
        @Expose
        private String iSTOCHNAMEPOL;
        @SerializedName("ISTOCH_NAMEKR")
        @Expose
        private String iSTOCHNAMEKR;
        @SerializedName("ISTOCH_GOROD")
        @Expose
        private String iSTOCHGOROD;
        @SerializedName("DEREGION_ID")
        @Expose
        private String dEREGIONID;
        @SerializedName("DEDEP")
        @Expose
        private String dEDEP;
        @SerializedName("DEHRAN")
        @Expose
        private String dEHRAN;
    }

    /**
     * The value of the root's "response" key, linking the vacancy, its employer and the attached
     * lists. Each list field is null when its key is absent and empty when the JSON array is
     * empty.
     */
    public class Response {

        /**
         * The "vacancy" object maps into Row, so the vacancy's own data is reached through
         * getVacancy().
         */
        @SerializedName("vacancy")
        @Expose
        private Row vacancy;
        @SerializedName("employer")
        @Expose
        private Employer employer;
        /**
         * Each array element becomes a Language. A JSON null element stays null in the list, so
         * iterating code should skip nulls.
         */
        @SerializedName("languages")
        @Expose
        private List<Language> languages = null;
        /**
         * Elements are typed as Object, so each one is whatever Gson's default mapping gives:
         * String, Double, map or list. Callers must inspect each element's type before using it.
         */
        @SerializedName("general_skills")
        @Expose
        private List<Object> generalSkills = null;
        /**
         * Filled from a JSON object whose values are read as strings. A JSON object that repeats a
         * key makes Gson's map reading fail, and that failure aborts parsing of the whole reply.
         */
        @SerializedName("driving_license")
        @Expose
        private Map<String, String> drivingLicense = null;
        /**
         * compCom and compSpec are filled from separate keys, so either list can be absent while
         * the other is present.
         */
        @SerializedName("comp_com")
        @Expose
        private List<CompCom> compCom = null;
        @SerializedName("comp_spec")
        @Expose
        private List<CompSpec> compSpec = null;

        public Row getVacancy() {
            return vacancy;
        }

        public void setVacancy(Row vacancy) {
            this.vacancy = vacancy;
        }

        public Employer getEmployer() {
            return employer;
        }

        public void setEmployer(Employer employer) {
            this.employer = employer;
        }

        public List<Language> getLanguages() {
            return languages;
        }

        public void setLanguages(List<Language> languages) {
            this.languages = languages;
        }

        public List<Object> getGeneralSkills() {
            return generalSkills;
        }

        public void setGeneralSkills(List<Object> generalSkills) {
            this.generalSkills = generalSkills;
        }

        /**
         * Returns the stored map itself, so changes made through it alter this Response.
         */
        public Map<String, String> getDrivingLicense() {
            return drivingLicense;
        }

        public void setDrivingLicense(Map<String, String> drivingLicense) {
            this.drivingLicense = drivingLicense;
        }


        public List<CompCom> getCompCom() {
            return compCom;
        }

        public void setCompCom(List<CompCom> compCom) {
            this.compCom = compCom;
        }

        public List<CompSpec> getCompSpec() {
            return compSpec;
        }

        public void setCompSpec(List<CompSpec> compSpec) {
            this.compSpec = compSpec;
        }

        /**
         * Declared after the other fields and accessors. It is still read from the "kvota" key,
         * because Gson relies only on the annotation.
         */
        @SerializedName("kvota")
        @Expose
        private List<Kvota> kvota = null;

        public List<Kvota> getKvota() {
            return kvota;
        }

        public void setKvota(List<Kvota> kvota) {
            this.kvota = kvota;
        }

    }
    /**
     * One element of the "kvota" list. Its fields are public, so callers can also write them
     * directly, bypassing the setters. The Java names differ from the JSON keys "text" and "rc",
     * so removing either annotation would stop that field being filled.
     */
    public class Kvota {

        @SerializedName("text")
        @Expose
        public String title;
        /**
         * Primitive int, so an element without "rc" gets a count of 0, indistinguishable from an
         * explicit zero.
         */
        @SerializedName("rc")
        @Expose
        public int count;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the int as stored and never null. Summing counts across the kvota list therefore
         * needs no null checks on this value.
         */
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

    }
}
