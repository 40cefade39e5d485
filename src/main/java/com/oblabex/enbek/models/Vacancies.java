/*
 * Gson model for a page of vacancy listings: a status string, two separate totals and the
 * "vacancies" array read into Vacancy objects. Vacancy is a static nested class, so it can be
 * created on its own through its eight-argument constructor. Gson fills fields straight from JSON
 * keys and does not call that constructor. A listing built by hand therefore carries only the
 * eight values passed in, while one read from JSON carries whatever keys the reply had.
 */
package com.oblabex.enbek.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Vacancies {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * totalResults and totalVacancies are primitive ints kept apart; a missing key leaves 0, and
     * neither is checked against the list size, so totalResults 120 beside a page of 20 entries is
     * stored as is.
     */
    @SerializedName("totalResults")
    @Expose
    private int totalResults;
    @SerializedName("totalVacancies")
    @Expose
    private int totalVacancies;
    /**
     * The JSON key is "vacancies" while the field and accessors use the singular vacancy; null
     * when the key is missing.
     */
    @SerializedName("vacancies")
    @Expose
    private List<Vacancy> vacancy;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public int getTotalVacancies() {
        return totalVacancies;
    }

    public void setTotalVacancies(int totalVacancies) {
        this.totalVacancies = totalVacancies;
    }

    public List<Vacancy> getVacancy() {
        return vacancy;
    }

    public void setVacancy(List<Vacancy> vacancy) {
        this.vacancy = vacancy;
    }

    /**
     * Static, so code can write new Vacancies.Vacancy(...) without an enclosing Vacancies object.
     */
    public static class Vacancy {
        /**
         * "NPP" fills companyId, while the listing's own id comes from "IDVACANSY" into vacancyId;
         * the two ids are separate values.
         */
        @SerializedName("NPP")
        @Expose
        private Integer companyId;
        /**
         * Typed Object, so Gson chooses the Java type from the JSON shape, for example a Double
         * for a number or a map for an object; check the runtime type before casting.
         */
        @SerializedName("istoch")
        @Expose
        private Object istoch;
        /**
         * Location arrives as code and name pairs: "vacCoduoz" with "region" for the city,
         * "coduoz" with "obl" for the region, plus "DECODUOZ" for the area, all strings.
         */
        @SerializedName("vacCoduoz")
        @Expose
        private String vacancyCityCode;
        @SerializedName("workSpec")
        @Expose
        private String operationMode;
        @SerializedName("PROF_NAME")
        @Expose
        private String vacancyCategory;
        @SerializedName("education")
        @Expose
        private String education;
        @SerializedName("DECODUOZ")
        @Expose
        private String vacancyArea;
        @SerializedName("PROF")
        @Expose
        private String vacancyName;
        @SerializedName("profNote")
        @Expose
        private String vacancySubName;
        /**
         * Nullable Integer; unboxing an absent value into an int throws NullPointerException.
         */
        @SerializedName("prevExp")
        @Expose
        private Integer experience;
        @SerializedName("region")
        @Expose
        private String vacancyCity;
        /**
         * Typed Object like istoch, with the same need to check the runtime type before casting.
         */
        @SerializedName("qualityNote")
        @Expose
        private Object qualityNote;
        @SerializedName("obl")
        @Expose
        private String vacancyRegion;
        @SerializedName("coduoz")
        @Expose
        private String vacancyRegionCode;
        @SerializedName("POU_NAME")
        @Expose
        private String companyName;
        @SerializedName("IDVACANSY")
        @Expose
        private Integer vacancyId;
        @SerializedName("AVATAR")
        @Expose
        private String companyLogotype;
        @SerializedName("pou_type")
        @Expose
        private String companyType;
        @SerializedName("DOLG_OBYAZ")
        @Expose
        private String vacancyFunctions;
        /**
         * Dates from "dateClose", "dateOpen" and "DATEIZ" stay strings, so comparing them compares
         * text, not time.
         */
        @SerializedName("dateClose")
        @Expose
        private String vacancyDateClose;
        /**
         * Salary bounds are independent nullable Integers stored as received; a listing may carry
         * only one, for example salaryMin 150000 with salaryMax null, so callers must handle each
         * missing side.
         */
        @SerializedName("salaryMin")
        @Expose
        private Integer salaryMin;
        @SerializedName("salaryMax")
        @Expose
        private Integer salaryMax;
        @SerializedName("dateOpen")
        @Expose
        private String vacancyDateOpen;
        @SerializedName("DATEIZ")
        @Expose
        private String vacancyCreatedAt;
        /**
         * Contact details are plain strings read from "address", "email" and "phone", with no
         * format checks here.
         */
        @SerializedName("address")
        @Expose
        private String contactAddress;
        @SerializedName("email")
        @Expose
        private String contactEmail;
        @SerializedName("phone")
        @Expose
        private String contactPhone;

        /**
         * Sets only these eight fields; all others, such as companyId, the codes and the contact
         * strings, stay null. Gson does not run this constructor when reading JSON, so it runs
         * only when code calls it directly.
         */
        public Vacancy(Integer vacancyId, String vacancyName, String companyName, String vacancyCity,
                       Integer salaryMin, Integer salaryMax, String vacancyDateOpen, String vacancyCreatedAt) {
            this.vacancyId = vacancyId;
            this.vacancyName = vacancyName;
            this.companyName = companyName;
            this.vacancyCity = vacancyCity;
            this.salaryMin = salaryMin;
            this.salaryMax = salaryMax;
            this.vacancyDateOpen = vacancyDateOpen;
            this.vacancyCreatedAt = vacancyCreatedAt;
        }

        public Integer getVacancyId() {
            return vacancyId;
        }

        public void setVacancyId(Integer vacancyId) {
            this.vacancyId = vacancyId;
        }

        public Integer getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Integer companyId) {
            this.companyId = companyId;
        }

        public Object getIstoch() {
            return istoch;
        }

        public void setIstoch(Object istoch) {
            this.istoch = istoch;
        }

        public String getVacancyName() {
            return vacancyName;
        }

        public void setVacancyName(String vacancyName) {
            this.vacancyName = vacancyName;
        }

        public String getVacancySubName() {
            return vacancySubName;
        }

        public void setVacancySubName(String vacancySubName) {
            this.vacancySubName = vacancySubName;
        }

        public String getVacancyCategory() {
            return vacancyCategory;
        }

        public void setVacancyCategory(String vacancyCategory) {
            this.vacancyCategory = vacancyCategory;
        }

        public Object getQualityNote() {
            return qualityNote;
        }

        public void setQualityNote(Object qualityNote) {
            this.qualityNote = qualityNote;
        }

        public String getVacancyFunctions() {
            return vacancyFunctions;
        }

        public void setVacancyFunctions(String vacancyFunctions) {
            this.vacancyFunctions = vacancyFunctions;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getVacancyRegionCode() {
            return vacancyRegionCode;
        }

        public void setVacancyRegionCode(String vacancyRegionCode) {
            this.vacancyRegionCode = vacancyRegionCode;
        }

        public String getVacancyCityCode() {
            return vacancyCityCode;
        }

        public void setVacancyCityCode(String vacancyCityCode) {
            this.vacancyCityCode = vacancyCityCode;
        }

        public String getCompanyLogotype() {
            return companyLogotype;
        }

        public void setCompanyLogotype(String companyLogotype) {
            this.companyLogotype = companyLogotype;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getVacancyCity() {
            return vacancyCity;
        }

        public void setVacancyCity(String vacancyCity) {
            this.vacancyCity = vacancyCity;
        }

        public String getVacancyRegion() {
            return vacancyRegion;
        }

        public void setVacancyRegion(String vacancyRegion) {
            this.vacancyRegion = vacancyRegion;
        }

        public String getVacancyArea() {
            return vacancyArea;
        }

        public void setVacancyArea(String vacancyArea) {
            this.vacancyArea = vacancyArea;
        }

        public String getVacancyDateOpen() {
            return vacancyDateOpen;
        }

        public void setVacancyDateOpen(String vacancyDateOpen) {
            this.vacancyDateOpen = vacancyDateOpen;
        }

        public String getVacancyCreatedAt() {
            return vacancyCreatedAt;
        }

        public void setVacancyCreatedAt(String vacancyCreatedAt) {
            this.vacancyCreatedAt = vacancyCreatedAt;
        }

        public String getVacancyDateClose() {
            return vacancyDateClose;
        }

        public void setVacancyDateClose(String vacancyDateClose) {
            this.vacancyDateClose = vacancyDateClose;
        }

        public String getOperationMode() {
            return operationMode;
        }

        public void setOperationMode(String operationMode) {
            this.operationMode = operationMode;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public Integer getExperience() {
            return experience;
        }

        public void setExperience(Integer experience) {
            this.experience = experience;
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

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }
    }
}
