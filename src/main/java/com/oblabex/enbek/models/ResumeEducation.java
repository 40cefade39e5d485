/*
 * Holds one education entry of a résumé: type, institution name and start and end of the period,
 * set once in the constructor with no setters or checks; the period ends are plain text and are
 * never parsed.
 */
package com.oblabex.enbek.models;

public class ResumeEducation {
    private String type;
    private String name;
    private String periodStart;
    private String periodEnd;

    public ResumeEducation(String type, String name, String periodStart, String periodEnd) {
        this.type = type;
        this.name = name;
        this.periodStart = periodStart;
        this.periodEnd = periodEnd;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }
}
