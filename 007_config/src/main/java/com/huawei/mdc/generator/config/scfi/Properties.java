/*
 * Five switches, log, per, em, crypto and cm, all start as "disable". ScfiParser sets log and em
 * to "enable" from the executable's behavior, and sets per, crypto and cm from the port interfaces
 * it sees.
 */
package com.huawei.mdc.generator.config.scfi;

public class Properties {
    /**
     * Static and transient, so Gson leaves it out of the output.
     */
    private static final transient String DISABLE = "disable";
    String log;
    String per;
    String em;
    String crypto;
    String cm;

    public Properties() {
        log = DISABLE;
        per = DISABLE;
        em = DISABLE;
        crypto = DISABLE;
        cm = DISABLE;
    }

    public String getLog() {
        return log;
    }

    public String getPer() {
        return per;
    }

    public String getEm() {
        return em;
    }

    public String getCrypto() {
        return crypto;
    }

    public String getCm() {
        return cm;
    }
}
