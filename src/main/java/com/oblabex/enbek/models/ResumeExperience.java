/*
 * Holds one work-history entry of a résumé: position, company and the start and end of the period,
 * set once in the constructor with no setters or checks; both period ends stay unparsed text, so
 * any format passes through.
 */
package com.oblabex.enbek.models;

public class ResumeExperience {
    private String position;
    private String company;
    private String periodStart;
    private String periodEnd;

    public ResumeExperience(String position, String company, String periodStart, String periodEnd) {
        this.position = position;
        this.company = company;
        this.periodStart = periodStart;
        this.periodEnd = periodEnd;
    }

    public String getPosition() {
        return position;
    }

    public String getCompany() {
        return company;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }
}
