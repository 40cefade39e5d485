/*
 * Holds one response record with getters and setters: an id, a date, a status, a resume name and
 * person, and a vacancy name and company. Only getResponseDate transforms data; it reformats the
 * stored date text on every call and leaves the stored string as it is.
 */
package com.oblabex.enbek.bindings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ResponseBinding {
    private int responseId;
    private String responseDate;
    private String responseStatus;
    private String resumeName;
    private String resumePerson;
    private String vacancyName;
    private String vacancyCompany;

    public ResponseBinding(int responseId, String responseDate, String responseStatus, String resumeName, String resumePerson, String vacancyName, String vacancyCompany) {
        this.responseId = responseId;
        this.responseDate = responseDate;
        this.responseStatus = responseStatus;
        this.resumeName = resumeName;
        this.resumePerson = resumePerson;
        this.vacancyName = vacancyName;
        this.vacancyCompany = vacancyCompany;
    }

    public int getResponseId() {
        return responseId;
    }

    public void setResponseId(int responseId) {
        this.responseId = responseId;
    }

    /**
     * Reorders the stored date from year-month-day with hours and minutes into day.month.year with
     * the same hours and minutes. The result is recomputed on each call, and setResponseDate
     * stores raw text that is not validated.
     */
    public String getResponseDate() {
        // Starts from the raw string, so a value that fails to parse is returned unchanged instead
        // of being lost.
        String convertedDate = responseDate;
        // Both formatters are created on every call and use the default locale and time zone.
        // DateFormat.parse reads from the start of the string, so extra trailing text after the
        // minutes is ignored.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        try {
            Date date = originalFormat.parse(responseDate);
            convertedDate = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertedDate;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getResumeName() {
        return resumeName;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public String getResumePerson() {
        return resumePerson;
    }

    public void setResumePerson(String resumePerson) {
        this.resumePerson = resumePerson;
    }

    public String getVacancyName() {
        return vacancyName;
    }

    public void setVacancyName(String vacancyName) {
        this.vacancyName = vacancyName;
    }

    public String getVacancyCompany() {
        return vacancyCompany;
    }

    public void setVacancyCompany(String vacancyCompany) {
        this.vacancyCompany = vacancyCompany;
    }
}
