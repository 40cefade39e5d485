package com.oblabex.enbek.bindings;

/**
 * Holder for one row of the resume list; the values are shown as given.
 */
public class ResumeBinding {
    private String position;
    private String person;
    private String region;
    private String expire;

    public ResumeBinding(String position, String person, String region, String expire) {
        this.position = position;
        this.person = person;
        this.region = region;
        this.expire = expire;
    }

    public String getPosition() {
        return position;
    }

    public String getPerson() {
        return person;
    }

    public String getRegion() {
        return region;
    }

    public String getExpire() {
        return expire;
    }
}
