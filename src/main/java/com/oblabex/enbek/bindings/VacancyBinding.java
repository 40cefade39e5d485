/*
 * Holds one vacancy together with the company and contact details shown for it, and exposes each
 * field through a plain getter and setter. The fields have no modifier, so code in this package
 * can read them directly, while other code must use the accessors. None of the accessors converts
 * or validates anything; companyId is the only numeric value, and every count, salary and flag is
 * kept as text.
 */
package com.oblabex.enbek.bindings;

/**
 * Every value is supplied through the single constructor. The setters let a caller replace any
 * single field afterwards.
 */
public class VacancyBinding {
    String vacancyTitle;
    /**
     * Salary is stored as display text and never parsed, so any formatting or currency text passes
     * through unchanged.
     */
    String vacancySalary;
    String vacancyFunctions;
    String vacancyWorkDay;
    /**
     * The three totals are strings, not numbers. A caller that needs arithmetic on them must parse
     * them itself.
     */
    String vacancyTotal;
    String vacancyTotalYouth;
    String vacancyTotalInvalid;
    String vacancyExperience;
    String vacancyEducation;
    String vacancyLanguages;
    String vacancySpecialSkills;
    String vacancyGeneralSkills;
    /**
     * Driver licence information is free text, not a boolean.
     */
    String vacancyDriverLicense;
    /**
     * Only int field. It links the vacancy to its company record and cannot be null, unlike the
     * string fields.
     */
    int companyId;
    String companyName;
    String companyAddress;
    String contactName;
    String contactMobile;
    String contactPhone;
    String contactEmail;

    /**
     * Arguments are positional, and nineteen of the twenty are Strings. Swapping two of them, for
     * example contactMobile and contactPhone, compiles without error and silently shows the wrong
     * values. Keep caller argument order in step with this parameter list.
     */
    public VacancyBinding(String vacancyTitle, String vacancySalary, String vacancyFunctions, String vacancyWorkDay, String vacancyTotal, String vacancyTotalYouth, String vacancyTotalInvalid, String vacancyExperience, String vacancyEducation, String vacancyLanguages, String vacancySpecialSkills, String vacancyGeneralSkills, String vacancyDriverLicense, int companyId, String companyName, String companyAddress, String contactName, String contactMobile, String contactPhone, String contactEmail) {
        this.vacancyTitle = vacancyTitle;
        this.vacancySalary = vacancySalary;
        this.vacancyFunctions = vacancyFunctions;
        this.vacancyWorkDay = vacancyWorkDay;
        this.vacancyTotal = vacancyTotal;
        this.vacancyTotalYouth = vacancyTotalYouth;
        this.vacancyTotalInvalid = vacancyTotalInvalid;
        this.vacancyExperience = vacancyExperience;
        this.vacancyEducation = vacancyEducation;
        this.vacancyLanguages = vacancyLanguages;
        this.vacancySpecialSkills = vacancySpecialSkills;
        this.vacancyGeneralSkills = vacancyGeneralSkills;
        this.vacancyDriverLicense = vacancyDriverLicense;
        this.companyId = companyId;
        this.companyName = companyName;
        this.companyAddress = companyAddress;
        this.contactName = contactName;
        this.contactMobile = contactMobile;
        this.contactPhone = contactPhone;
        this.contactEmail = contactEmail;
    }

    /**
     * Returns the stored id as is. It is 0 only if a caller passed 0.
     */
    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    /**
     * Like every getter below, this returns the stored reference directly, so a null given to the
     * constructor or a setter comes back as null.
     */
    public String getVacancyLanguages() {
        return vacancyLanguages;
    }

    public void setVacancyLanguages(String vacancyLanguages) {
        this.vacancyLanguages = vacancyLanguages;
    }

    public String getVacancyWorkDay() {
        return vacancyWorkDay;
    }

    public void setVacancyWorkDay(String vacancyWorkDay) {
        this.vacancyWorkDay = vacancyWorkDay;
    }

    /**
     * This is the text form of a count, kept exactly as it was supplied.
     */
    public String getVacancyTotalInvalid() {
        return vacancyTotalInvalid;
    }

    public void setVacancyTotalInvalid(String vacancyTotalInvalid) {
        this.vacancyTotalInvalid = vacancyTotalInvalid;
    }

    public String getVacancySpecialSkills() {
        return vacancySpecialSkills;
    }

    public void setVacancySpecialSkills(String vacancySpecialSkills) {
        this.vacancySpecialSkills = vacancySpecialSkills;
    }

    public String getVacancyGeneralSkills() {
        return vacancyGeneralSkills;
    }

    public void setVacancyGeneralSkills(String vacancyGeneralSkills) {
        this.vacancyGeneralSkills = vacancyGeneralSkills;
    }

    public String getVacancyTitle() {
        return vacancyTitle;
    }

    public void setVacancyTitle(String vacancyTitle) {
        this.vacancyTitle = vacancyTitle;
    }

    /**
     * Returns the salary text unchanged, with no formatting applied.
     */
    public String getVacancySalary() {
        return vacancySalary;
    }

    public void setVacancySalary(String vacancySalary) {
        this.vacancySalary = vacancySalary;
    }

    public String getVacancyFunctions() {
        return vacancyFunctions;
    }

    public void setVacancyFunctions(String vacancyFunctions) {
        this.vacancyFunctions = vacancyFunctions;
    }

    public String getVacancyTotal() {
        return vacancyTotal;
    }

    public void setVacancyTotal(String vacancyTotal) {
        this.vacancyTotal = vacancyTotal;
    }

    public String getVacancyTotalYouth() {
        return vacancyTotalYouth;
    }

    public void setVacancyTotalYouth(String vacancyTotalYouth) {
        this.vacancyTotalYouth = vacancyTotalYouth;
    }

    public String getVacancyExperience() {
        return vacancyExperience;
    }

    public void setVacancyExperience(String vacancyExperience) {
        this.vacancyExperience = vacancyExperience;
    }

    public String getVacancyEducation() {
        return vacancyEducation;
    }

    public void setVacancyEducation(String vacancyEducation) {
        this.vacancyEducation = vacancyEducation;
    }

    /**
     * Returns the raw text, so an empty string and null remain distinct.
     */
    public String getVacancyDriverLicense() {
        return vacancyDriverLicense;
    }

    public void setVacancyDriverLicense(String vacancyDriverLicense) {
        this.vacancyDriverLicense = vacancyDriverLicense;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * The three contact getters return independent fields. Mobile and phone are never merged or
     * checked against each other.
     */
    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * No check is made that the value is a well-formed email address.
     */
    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }
}
