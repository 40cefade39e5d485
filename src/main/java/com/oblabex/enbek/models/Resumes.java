/*
 * Maps one JSON reply into plain Java objects that Gson fills by reflection: top-level keys
 * messages, count, page, response and user go into Resumes, and each element of the response array
 * becomes a Resume that pairs a person object with a position object. Gson matches each JSON key
 * to the field whose @SerializedName carries exactly that string, case included, and writes the
 * field directly, so the getters and setters are only for the app's own code. There is no logic
 * beyond storing and returning values, and no call order matters. A key absent from the JSON
 * leaves its field at the Java default: null for objects, 0 for int.
 */
package com.oblabex.enbek.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has no explicit constructor, so the implicit no-arg one runs and its field initializers apply
 * before Gson fills the fields from JSON.
 */
public class Resumes {

    /**
     * Parsed with the mapping of the Default.Messages type, since the JSON value is a nested
     * object. If the key is absent or its value is JSON null, this stays null.
     */
    @SerializedName("messages")
    @Expose
    private Default.Messages messages;
    /**
     * A primitive int, so both a missing key and a JSON null leave 0; callers can't tell an absent
     * count from a real zero. A fractional value such as 2.5, or one beyond int range, makes Gson
     * fail the whole parse.
     */
    @SerializedName("count")
    @Expose
    private int count;
    /**
     * Follows the same rules as count: absent or null gives 0, and a non-integer value fails the
     * parse.
     */
    @SerializedName("page")
    @Expose
    private int page;
    /**
     * The explicit null only restates the default; it stays null when the key is missing. For a
     * JSON array, Gson builds an ArrayList and converts each element to a Resume in array order,
     * so [] gives an empty list, not null. A JSON value that is not an array fails the parse.
     */
    @SerializedName("response")
    @Expose
    private List<Resume> response = null;
    /**
     * Filled from a nested JSON object using the User.UserData mapping; null when the key is
     * absent.
     */
    @SerializedName("user")
    @Expose
    private User.UserData user;

    /**
     * Returns the stored reference itself, so changes made through it show up in this object too.
     */
    public User.UserData getUser() {
        return user;
    }

    /**
     * Replaces the reference. Accessor names play no part in Gson mapping, so renaming them leaves
     * the JSON format unchanged.
     */
    public void setUser(User.UserData user) {
        this.user = user;
    }



    /**
     * May return null when the reply carried no messages key.
     */
    public Default.Messages getMessages() {
        return messages;
    }

    public void setMessages(Default.Messages messages) {
        this.messages = messages;
    }

    /**
     * Returns 0 both when the JSON held 0 and when the key was missing or null.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Same zero-means-absent caveat as getCount.
     */
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * May return null when the key was missing, so check for null before iterating. The list is
     * the field itself, not a copy, so adding or removing items here changes this object.
     */
    public List<Resume> getResponse() {
        return response;
    }

    /**
     * Stores the caller's list as is. Later edits to that list are seen through getResponse.
     */
    public void setResponse(List<Resume> response) {
        this.response = response;
    }


    /**
     * A non-static inner class, so Java code outside Resumes must create it through an enclosing
     * instance, as in resumes.new Resume(). Each instance holds the two nested objects of one
     * response element.
     */
    public class Resume {

        /**
         * Null when the element has no person key. A Resume can carry a position without a person,
         * and the reverse, so check each one separately.
         */
        @SerializedName("person")
        @Expose
        private Person person;
        /**
         * Filled from the element's position object; null if that key is absent.
         */
        @SerializedName("position")
        @Expose
        private Position position;

        /**
         * May be null; see the position field.
         */
        public Position getPosition() {
            return position;
        }

        public void setPosition(Position position) {
            this.position = position;
        }

        /**
         * May be null; see the person field.
         */
        public Person getPerson() {
            return person;
        }

        public void setPerson(Person person) {
            this.person = person;
        }

    }

    /**
     * Also an inner class that needs an enclosing Resumes instance to be created in code. Field
     * types follow one pattern: String keeps text as sent, Integer takes whole numbers and allows
     * null, and Object accepts any JSON value type.
     */
    public class Position {

        @SerializedName("NPP")
        @Expose
        private Integer npp;
        @SerializedName("CODREG")
        @Expose
        private Integer codReg;
        /**
         * Typed Object, so Gson picks the Java type from the JSON value. With a default Gson
         * setup, a number becomes a Double (150000 arrives as 150000.0), a string stays a String,
         * an object becomes a map and an array becomes a list. Check the type with instanceof
         * before casting.
         */
        @SerializedName("desiredSalary")
        @Expose
        private Object desiredSalary;
        /**
         * An Integer that stays null when absent, so an expression like getConsentRelocate() == 1
         * throws NullPointerException on auto-unboxing. Compare with
         * Integer.valueOf(1).equals(...) or check for null first.
         */
        @SerializedName("consentRelocate")
        @Expose
        private Integer consentRelocate;
        /**
         * A String field also accepts a JSON number or boolean and stores its text, so 5 arrives
         * as "5". A nested object or array under this key fails the whole parse.
         */
        @SerializedName("workOper")
        @Expose
        private String workOper;
        @SerializedName("workSpec")
        @Expose
        private String workSpec;
        /**
         * Object-typed like desiredSalary, so the value may come back as a String, Double, map,
         * list or null, depending on what the JSON held.
         */
        @SerializedName("TEXTRES")
        @Expose
        private Object textres;
        @SerializedName("KEEPING")
        @Expose
        private String keeping;
        /**
         * Dates are kept as raw text with no parsing here, so any format check or conversion falls
         * to the caller.
         */
        @SerializedName("DATEIZ")
        @Expose
        private String dateIz;
        /**
         * Raw text like DATEIZ. No ordering or validation against dateClose happens in this class.
         */
        @SerializedName("dateCreate")
        @Expose
        private String dateCreate;
        @SerializedName("dateClose")
        @Expose
        private String dateClose;
        @SerializedName("HRANIT")
        @Expose
        private Integer hranit;
        @SerializedName("DESPHERE")
        @Expose
        private String desphere;
        @SerializedName("PATH_RESUME")
        @Expose
        private Object pathResume;
        @SerializedName("profession")
        @Expose
        private String profession;
        @SerializedName("UID")
        @Expose
        private Integer uid;
        @SerializedName("COD_SPEC")
        @Expose
        private Object codSpec;
        @SerializedName("COD_KVAL")
        @Expose
        private Object codKval;
        /**
         * The key is lowercase "code" while most keys here are uppercase. Gson matching is
         * case-sensitive, so a reply sending CODE would leave this null.
         */
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("NAME_SUBSP")
        @Expose
        private Object namesubsp;
        @SerializedName("NAME_KVAL")
        @Expose
        private Object namekval;
        /**
         * As with every Integer field, a fractional value such as 1.5, or one beyond int range,
         * makes Gson fail the parse, not round the value.
         */
        @SerializedName("FL_VO")
        @Expose
        private Integer flVo;
        @SerializedName("LINE_VER")
        @Expose
        private Integer lineVer;
        @SerializedName("desiredNote")
        @Expose
        private String desiredNote;
        @SerializedName("KOLRES")
        @Expose
        private Integer kolres;
        @SerializedName("SHOW_COUNT")
        @Expose
        private Integer showCount;
        @SerializedName("CODPROF")
        @Expose
        private String codProf;
        @SerializedName("FL_BOLASHAK")
        @Expose
        private Integer flBolashak;
        @SerializedName("STAG")
        @Expose
        private Integer stag;
        @SerializedName("FL_NOT_ROBOT")
        @Expose
        private Integer flNotRobot;
        /**
         * Here URL is a String, while Person maps the same key to an Object. A nested object under
         * URL therefore fails parsing in a position but is accepted in a person.
         */
        @SerializedName("URL")
        @Expose
        private String url;
        @SerializedName("LOOK_COUNT")
        @Expose
        private Integer lookCount;
        @SerializedName("ADMIN_MESS")
        @Expose
        private Object adminMess;
        @SerializedName("FL_ADMIN_WARN")
        @Expose
        private Integer flAdminWarn;
        @SerializedName("CODIPROF")
        @Expose
        private Object codiprof;
        @SerializedName("PROF_NAME")
        @Expose
        private String profName;
        @SerializedName("FIO")
        @Expose
        private String fio;
        @SerializedName("STAG_LET")
        @Expose
        private Integer stagLet;
        @SerializedName("STAG_MES")
        @Expose
        private Integer stagMes;
        @SerializedName("FL_SEL")
        @Expose
        private Integer flSel;
        @SerializedName("DEKVAL")
        @Expose
        private String dekval;
        @SerializedName("DESPEC")
        @Expose
        private String despec;
        @SerializedName("PROD_HRAN")
        @Expose
        private String prodhran;
        @SerializedName("MODRESREG_GOROD")
        @Expose
        private String modresregGorod;
        /**
         * Object-typed, while the neighbouring MODRESREG_GOROD is a String, so the two values can
         * arrive as different Java types.
         */
        @SerializedName("MODRESREG_REGION")
        @Expose
        private Object modresregRegion;
        @SerializedName("DETYPEJ")
        @Expose
        private String detypej;
        @SerializedName("DESHEDULE")
        @Expose
        private String deshedule;
        @SerializedName("REGION_NOT_USED")
        @Expose
        private Object regionNotUsed;
        @SerializedName("ISTOCH_NAMEPOL")
        @Expose
        private Object istochNamepol;
        @SerializedName("ISTOCH_NAMEKR")
        @Expose
        private Object istochNamekr;
        @SerializedName("ISTOCH_GOROD")
        @Expose
        private Object istochGorod;
        /**
         * Holds its own copy of the PROF value. Person has a separate field for the same key, and
         * nothing here keeps the two in step.
         */
        @SerializedName("PROF")
        @Expose
        private String prof;

        /**
         * The accessor order does not follow the field order, and names such as getNPP or
         * getCODREG are tied to the fields npp and codReg only through their bodies.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * May be null when the position object lacks NPP.
         */
        public Integer getNPP() {
            return npp;
        }

        public void setNPP(Integer npp) {
            this.npp = npp;
        }

        public Integer getCODREG() {
            return codReg;
        }

        public void setCODREG(Integer codReg) {
            this.codReg = codReg;
        }

        public String getDesiredNote() {
            return desiredNote;
        }

        public void setDesiredNote(String desiredNote) {
            this.desiredNote = desiredNote;
        }

        public String getCODPROF() {
            return codProf;
        }

        public void setCODPROF(String codProf) {
            this.codProf = codProf;
        }

        /**
         * Returns an untyped value; see the desiredSalary field for the Java types it can hold.
         */
        public Object getDesiredSalary() {
            return desiredSalary;
        }

        public void setDesiredSalary(Object desiredSalary) {
            this.desiredSalary = desiredSalary;
        }

        public String getWorkSpec() {
            return workSpec;
        }

        public void setWorkSpec(String workSpec) {
            this.workSpec = workSpec;
        }

        public String getWorkOper() {
            return workOper;
        }

        public void setWorkOper(String workOper) {
            this.workOper = workOper;
        }

        /**
         * May be null; unboxing it into an int without a check throws NullPointerException.
         */
        public Integer getSTAG() {
            return stag;
        }

        public void setSTAG(Integer stag) {
            this.stag = stag;
        }

        /**
         * Returns whatever Java type Gson built for TEXTRES, or null.
         */
        public Object getTEXTRES() {
            return textres;
        }

        public void setTEXTRES(Object textres) {
            this.textres = textres;
        }

        public String getKEEPING() {
            return keeping;
        }

        public void setKEEPING(String keeping) {
            this.keeping = keeping;
        }

        public String getDATEIZ() {
            return dateIz;
        }

        public void setDATEIZ(String dateIz) {
            this.dateIz = dateIz;
        }

        public String getDateCreate() {
            return dateCreate;
        }

        public void setDateCreate(String dateCreate) {
            this.dateCreate = dateCreate;
        }

        public String getDateClose() {
            return dateClose;
        }

        public void setDateClose(String dateClose) {
            this.dateClose = dateClose;
        }

        public Object getREGIONNOTUSED() {
            return regionNotUsed;
        }

        public void setREGIONNOTUSED(Object regionNotUsed) {
            this.regionNotUsed = regionNotUsed;
        }

        public String getDESPHERE() {
            return desphere;
        }

        public void setDESPHERE(String desphere) {
            this.desphere = desphere;
        }

        /**
         * Returns an Object, so any use as a path or text needs a type check and conversion first.
         */
        public Object getPATHRESUME() {
            return pathResume;
        }

        public void setPATHRESUME(Object pathResume) {
            this.pathResume = pathResume;
        }

        public String getPROF() {
            return prof;
        }

        public void setPROF(String prof) {
            this.prof = prof;
        }

        public Integer getUID() {
            return uid;
        }

        public void setUID(Integer uid) {
            this.uid = uid;
        }

        public Object getCODSPEC() {
            return codSpec;
        }

        public void setCODSPEC(Object codSpec) {
            this.codSpec = codSpec;
        }

        public Object getCODKVAL() {
            return codKval;
        }

        public void setCODKVAL(Object codKval) {
            this.codKval = codKval;
        }

        public Object getNAMESUBSP() {
            return namesubsp;
        }

        public void setNAMESUBSP(Object namesubsp) {
            this.namesubsp = namesubsp;
        }

        public Object getNAMEKVAL() {
            return namekval;
        }

        public void setNAMEKVAL(Object namekval) {
            this.namekval = namekval;
        }

        public Integer getFLVO() {
            return flVo;
        }

        public void setFLVO(Integer flVo) {
            this.flVo = flVo;
        }

        public Integer getLINEVER() {
            return lineVer;
        }

        public void setLINEVER(Integer lineVer) {
            this.lineVer = lineVer;
        }

        /**
         * Returns text, unlike Person.getURL, which returns an Object for the same JSON key.
         */
        public String getURL() {
            return url;
        }

        public void setURL(String url) {
            this.url = url;
        }

        public Integer getKOLRES() {
            return kolres;
        }

        public void setKOLRES(Integer kolres) {
            this.kolres = kolres;
        }

        public Integer getSHOWCOUNT() {
            return showCount;
        }

        public void setSHOWCOUNT(Integer showCount) {
            this.showCount = showCount;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public Integer getFLBOLASHAK() {
            return flBolashak;
        }

        public void setFLBOLASHAK(Integer flBolashak) {
            this.flBolashak = flBolashak;
        }

        public Integer getFLNOTROBOT() {
            return flNotRobot;
        }

        public void setFLNOTROBOT(Integer flNotRobot) {
            this.flNotRobot = flNotRobot;
        }

        public Integer getLOOKCOUNT() {
            return lookCount;
        }

        public void setLOOKCOUNT(Integer lookCount) {
            this.lookCount = lookCount;
        }

        public Object getADMINMESS() {
            return adminMess;
        }

        public void setADMINMESS(Object adminMess) {
            this.adminMess = adminMess;
        }

        public Integer getFLADMINWARN() {
            return flAdminWarn;
        }

        public void setFLADMINWARN(Integer flAdminWarn) {
            this.flAdminWarn = flAdminWarn;
        }

        public Object getCODIPROF() {
            return codiprof;
        }

        public void setCODIPROF(Object codiprof) {
            this.codiprof = codiprof;
        }

        /**
         * Null-able Integer; see the consentRelocate field for the unboxing caveat.
         */
        public Integer getConsentRelocate() {
            return consentRelocate;
        }

        public void setConsentRelocate(Integer consentRelocate) {
            this.consentRelocate = consentRelocate;
        }

        public String getPROFNAME() {
            return profName;
        }

        public void setPROFNAME(String profName) {
            this.profName = profName;
        }

        public Integer getFLSEL() {
            return flSel;
        }

        public void setFLSEL(Integer flSel) {
            this.flSel = flSel;
        }

        public Integer getSTAGLET() {
            return stagLet;
        }

        public void setSTAGLET(Integer stagLet) {
            this.stagLet = stagLet;
        }

        public Integer getSTAGMES() {
            return stagMes;
        }

        public void setSTAGMES(Integer stagMes) {
            this.stagMes = stagMes;
        }

        public String getDEKVAL() {
            return dekval;
        }

        public void setDEKVAL(String dekval) {
            this.dekval = dekval;
        }

        public String getDESPEC() {
            return despec;
        }

        public void setDESPEC(String despec) {
            this.despec = despec;
        }

        public String getPRODHRAN() {
            return prodhran;
        }

        public void setPRODHRAN(String prodhran) {
            this.prodhran = prodhran;
        }

        public String getFIO() {
            return fio;
        }

        public void setFIO(String fio) {
            this.fio = fio;
        }

        /**
         * Returns a String, while getMODRESREGREGION below returns an Object, so the two calls
         * need different handling.
         */
        public String getMODRESREGGOROD() {
            return modresregGorod;
        }

        public void setMODRESREGGOROD(String modresregGorod) {
            this.modresregGorod = modresregGorod;
        }

        public Object getMODRESREGREGION() {
            return modresregRegion;
        }

        public void setMODRESREGREGION(Object modresregRegion) {
            this.modresregRegion = modresregRegion;
        }

        public String getDETYPEJ() {
            return detypej;
        }

        public void setDETYPEJ(String detypej) {
            this.detypej = detypej;
        }

        public String getDESHEDULE() {
            return deshedule;
        }

        public void setDESHEDULE(String deshedule) {
            this.deshedule = deshedule;
        }

        /**
         * Null when HRANIT is absent, even though the related KEEPING and PROD_HRAN values are
         * strings.
         */
        public Integer getHRANIT() {
            return hranit;
        }

        public void setHRANIT(Integer hranit) {
            this.hranit = hranit;
        }

        public Object getISTOCHNAMEPOL() {
            return istochNamepol;
        }

        public void setISTOCHNAMEPOL(Object istochNamepol) {
            this.istochNamepol = istochNamepol;
        }

        public Object getISTOCHNAMEKR() {
            return istochNamekr;
        }

        public void setISTOCHNAMEKR(Object istochNamekr) {
            this.istochNamekr = istochNamekr;
        }

        /**
         * Last accessor of Position. The three ISTOCH_ values are Object-typed here and in Person
         * alike.
         */
        public Object getISTOCHGOROD() {
            return istochGorod;
        }

        public void setISTOCHGOROD(Object istochGorod) {
            this.istochGorod = istochGorod;
        }

    }

    /**
     * Another inner class needing an enclosing Resumes instance. Several keys it maps, such as
     * NPP, UID, DATEIZ, PROF and URL, also appear in Position, but each class keeps its own fields
     * with no link between them.
     */
    public class Person {

        @SerializedName("NPP")
        @Expose
        private Integer npp;
        @SerializedName("lastName")
        @Expose
        private String lastName;
        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("parentName")
        @Expose
        private String parentName;
        /**
         * Object-typed, so it may arrive as any JSON value type, or as null.
         */
        @SerializedName("REGION_NOT_USED")
        @Expose
        private Object regionNotUsed;
        @SerializedName("OBL")
        @Expose
        private String obl;
        @SerializedName("GOROD")
        @Expose
        private String gorod;
        /**
         * Accepts any JSON value type. If code treats it as text, it must convert it, because a
         * nested object arrives as a map.
         */
        @SerializedName("ADDRESS")
        @Expose
        private Object address;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("FAX")
        @Expose
        private Object fax;
        @SerializedName("education")
        @Expose
        private String education;
        @SerializedName("UCHSTEP")
        @Expose
        private Object uchstep;
        @SerializedName("hobby")
        @Expose
        private Object hobby;
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * A String holding the mobile key, separate from the phone field above.
         */
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("eduNote")
        @Expose
        private Object eduNote;
        @SerializedName("DOCUMENT")
        @Expose
        private Object document;
        /**
         * Kept as text exactly as sent, with no numeric parsing or length check in this class.
         */
        @SerializedName("iin")
        @Expose
        private String iin;
        @SerializedName("vendor")
        @Expose
        private String vendor;
        @SerializedName("DATEIZ")
        @Expose
        private String dateIz;
        @SerializedName("DATEBEG")
        @Expose
        private String dateBeg;
        @SerializedName("UID")
        @Expose
        private Integer uid;
        @SerializedName("COD_SPEC")
        @Expose
        private Object codSpec;
        @SerializedName("COD_KVAL")
        @Expose
        private Object codKval;
        @SerializedName("NAME_KVAL")
        @Expose
        private Object namekval;
        @SerializedName("NAME_SUBSP")
        @Expose
        private Object namesubsp;
        @SerializedName("FL_VO")
        @Expose
        private Integer flVo;
        @SerializedName("ICQ")
        @Expose
        private Object icq;
        @SerializedName("AGENT")
        @Expose
        private Object agent;
        @SerializedName("skype")
        @Expose
        private Object skype;
        @SerializedName("LINE_VER")
        @Expose
        private Integer lineVer;
        @SerializedName("FL_SHOW_SEX_AGE")
        @Expose
        private Integer flShowSexAge;
        /**
         * Object here but String in Position, so a nested object under URL is accepted for a
         * person.
         */
        @SerializedName("URL")
        @Expose
        private Object url;
        /**
         * Two separate keys, region_id here and deREGION_ID below, each fill their own String
         * field. Nothing here derives one from the other.
         */
        @SerializedName("region_id")
        @Expose
        private String regionId;
        @SerializedName("DECODUOZ")
        @Expose
        private String decoduoz;
        @SerializedName("DEEDUCAT")
        @Expose
        private String deeducat;
        @SerializedName("DEPOL")
        @Expose
        private String depol;
        @SerializedName("DETYPE")
        @Expose
        private String detype;
        @SerializedName("dep")
        @Expose
        private Object dep;
        @SerializedName("deREGION_ID")
        @Expose
        private String deRegionId;
        /**
         * An Integer that is null when the key is missing; a fractional value fails the parse.
         */
        @SerializedName("country")
        @Expose
        private Integer country;
        @SerializedName("DEKVAL")
        @Expose
        private String dekval;
        @SerializedName("DESPEC")
        @Expose
        private String despec;
        @SerializedName("DESCRIPT")
        @Expose
        private Object descript;
        @SerializedName("ADRWWW")
        @Expose
        private Object adrwww;
        /**
         * The birth date stays raw text. No age or date parsing happens here.
         */
        @SerializedName("dateBirth")
        @Expose
        private String dateBirth;
        /**
         * Placed among the field declarations like getMobile; the placement does not change the
         * JSON mapping.
         */
        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        @SerializedName("email")
        @Expose
        private String email;
        /**
         * Plain text with no check against an allowed set of values.
         */
        @SerializedName("sex")
        @Expose
        private String sex;
        @SerializedName("photo")
        @Expose
        private Object photo;
        @SerializedName("ISTOCHNPP")
        @Expose
        private Object istochNpp;
        @SerializedName("PROF")
        @Expose
        private String prof;
        /**
         * Like the other FL_ fields, an Integer that may be null, so unboxing it without a check
         * throws NullPointerException.
         */
        @SerializedName("FL_INVALID")
        @Expose
        private Integer flInvalid;
        @SerializedName("FL_NOT_FRONT")
        @Expose
        private Integer flNotFront;
        @SerializedName("FL_MAYBE_LEADER")
        @Expose
        private Integer flMaybeLeader;
        @SerializedName("FL_SEL")
        @Expose
        private Integer flSel;
        @SerializedName("UTPROF")
        @Expose
        private String utprof;
        @SerializedName("DESTRAN")
        @Expose
        private String destran;
        @SerializedName("ISTOCH_NAMEPOL")
        @Expose
        private Object istochNamepol;
        @SerializedName("ISTOCH_NAMEKR")
        @Expose
        private Object istochNamekr;
        @SerializedName("ISTOCH_GOROD")
        @Expose
        private Object istochGorod;

        /**
         * Reads this person's NPP, not the one in the paired Position.
         */
        public Integer getNPP() {
            return npp;
        }

        public void setNPP(Integer npp) {
            this.npp = npp;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Returns the raw date text; see dateBirth.
         */
        public String getDateBirth() {
            return dateBirth;
        }

        public void setDateBirth(String dateBirth) {
            this.dateBirth = dateBirth;
        }

        public Object getREGIONNOTUSED() {
            return regionNotUsed;
        }

        public void setREGIONNOTUSED(Object regionNotUsed) {
            this.regionNotUsed = regionNotUsed;
        }

        public String getGOROD() {
            return gorod;
        }

        public void setGOROD(String gorod) {
            this.gorod = gorod;
        }

        public Object getADDRESS() {
            return address;
        }

        public void setADDRESS(Object address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Object getFAX() {
            return fax;
        }

        public void setFAX(Object fax) {
            this.fax = fax;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public Object getUCHSTEP() {
            return uchstep;
        }

        public void setUCHSTEP(Object uchstep) {
            this.uchstep = uchstep;
        }

        public Object getHobby() {
            return hobby;
        }

        public void setHobby(Object hobby) {
            this.hobby = hobby;
        }

        public Object getEduNote() {
            return eduNote;
        }

        public void setEduNote(Object eduNote) {
            this.eduNote = eduNote;
        }

        public Object getDOCUMENT() {
            return document;
        }

        public void setDOCUMENT(Object document) {
            this.document = document;
        }

        public String getIin() {
            return iin;
        }

        public void setIin(String iin) {
            this.iin = iin;
        }

        public String getVendor() {
            return vendor;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public String getDATEIZ() {
            return dateIz;
        }

        public void setDATEIZ(String dateIz) {
            this.dateIz = dateIz;
        }

        public String getDATEBEG() {
            return dateBeg;
        }

        public void setDATEBEG(String dateBeg) {
            this.dateBeg = dateBeg;
        }

        public Integer getUID() {
            return uid;
        }

        public void setUID(Integer uid) {
            this.uid = uid;
        }

        public Object getCODSPEC() {
            return codSpec;
        }

        public void setCODSPEC(Object codSpec) {
            this.codSpec = codSpec;
        }

        public Object getCODKVAL() {
            return codKval;
        }

        public void setCODKVAL(Object codKval) {
            this.codKval = codKval;
        }

        public Object getNAMEKVAL() {
            return namekval;
        }

        public void setNAMEKVAL(Object namekval) {
            this.namekval = namekval;
        }

        public Object getNAMESUBSP() {
            return namesubsp;
        }

        public void setNAMESUBSP(Object namesubsp) {
            this.namesubsp = namesubsp;
        }

        public Integer getFLVO() {
            return flVo;
        }

        public void setFLVO(Integer flVo) {
            this.flVo = flVo;
        }

        public Object getICQ() {
            return icq;
        }

        public void setICQ(Object icq) {
            this.icq = icq;
        }

        public Object getAGENT() {
            return agent;
        }

        public void setAGENT(Object agent) {
            this.agent = agent;
        }

        public Object getSkype() {
            return skype;
        }

        public void setSkype(Object skype) {
            this.skype = skype;
        }

        public Integer getLINEVER() {
            return lineVer;
        }

        public void setLINEVER(Integer lineVer) {
            this.lineVer = lineVer;
        }

        public Integer getFLSHOWSEXAGE() {
            return flShowSexAge;
        }

        public void setFLSHOWSEXAGE(Integer flShowSexAge) {
            this.flShowSexAge = flShowSexAge;
        }

        /**
         * Returns an Object, while Position.getURL returns a String, so code that handles both
         * must convert this one.
         */
        public Object getURL() {
            return url;
        }

        public void setURL(Object url) {
            this.url = url;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public Object getDep() {
            return dep;
        }

        public void setDep(Object dep) {
            this.dep = dep;
        }

        /**
         * May be null; compare with equals or check for null before unboxing.
         */
        public Integer getCountry() {
            return country;
        }

        public void setCountry(Integer country) {
            this.country = country;
        }

        public Object getDESCRIPT() {
            return descript;
        }

        public void setDESCRIPT(Object descript) {
            this.descript = descript;
        }

        public Object getADRWWW() {
            return adrwww;
        }

        public void setADRWWW(Object adrwww) {
            this.adrwww = adrwww;
        }

        public Object getPhoto() {
            return photo;
        }

        public void setPhoto(Object photo) {
            this.photo = photo;
        }

        public Object getISTOCHNPP() {
            return istochNpp;
        }

        public void setISTOCHNPP(Object istochNpp) {
            this.istochNpp = istochNpp;
        }

        public Integer getFLINVALID() {
            return flInvalid;
        }

        public void setFLINVALID(Integer flInvalid) {
            this.flInvalid = flInvalid;
        }

        public Integer getFLNOTFRONT() {
            return flNotFront;
        }

        public void setFLNOTFRONT(Integer flNotFront) {
            this.flNotFront = flNotFront;
        }

        public Integer getFLMAYBELEADER() {
            return flMaybeLeader;
        }

        public void setFLMAYBELEADER(Integer flMaybeLeader) {
            this.flMaybeLeader = flMaybeLeader;
        }

        public Integer getFLSEL() {
            return flSel;
        }

        public void setFLSEL(Integer flSel) {
            this.flSel = flSel;
        }

        public String getDEKVAL() {
            return dekval;
        }

        public void setDEKVAL(String dekval) {
            this.dekval = dekval;
        }

        public String getDESPEC() {
            return despec;
        }

        public void setDESPEC(String despec) {
            this.despec = despec;
        }

        public String getPROF() {
            return prof;
        }

        public void setPROF(String prof) {
            this.prof = prof;
        }

        public String getUTPROF() {
            return utprof;
        }

        public void setUTPROF(String utprof) {
            this.utprof = utprof;
        }

        public String getDECODUOZ() {
            return decoduoz;
        }

        public void setDECODUOZ(String decoduoz) {
            this.decoduoz = decoduoz;
        }

        public String getOBL() {
            return obl;
        }

        public void setOBL(String obl) {
            this.obl = obl;
        }

        public String getDEPOL() {
            return depol;
        }

        public void setDEPOL(String depol) {
            this.depol = depol;
        }

        public String getDEEDUCAT() {
            return deeducat;
        }

        public void setDEEDUCAT(String deeducat) {
            this.deeducat = deeducat;
        }

        public String getDESTRAN() {
            return destran;
        }

        public void setDESTRAN(String destran) {
            this.destran = destran;
        }

        public String getDETYPE() {
            return detype;
        }

        public void setDETYPE(String detype) {
            this.detype = detype;
        }

        public Object getISTOCHNAMEPOL() {
            return istochNamepol;
        }

        public void setISTOCHNAMEPOL(Object istochNamepol) {
            this.istochNamepol = istochNamepol;
        }

        public Object getISTOCHNAMEKR() {
            return istochNamekr;
        }

        public void setISTOCHNAMEKR(Object istochNamekr) {
            this.istochNamekr = istochNamekr;
        }

        public Object getISTOCHGOROD() {
            return istochGorod;
        }

        public void setISTOCHGOROD(Object istochGorod) {
            this.istochGorod = istochGorod;
        }

        /**
         * The getter reads deRegionId, which is filled from the deREGION_ID key, not from
         * region_id.
         */
        public String getDeREGIONID() {
            return deRegionId;
        }

        public void setDeREGIONID(String deRegionId) {
            this.deRegionId = deRegionId;
        }

    }
}
