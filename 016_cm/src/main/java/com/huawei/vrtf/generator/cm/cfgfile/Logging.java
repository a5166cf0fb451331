/*
 * Holds logging settings with string defaults: level info, console off, syslog on.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

public class Logging {
    String level = "info";
    String console = "false";
    /**
     * Built eagerly, so toString always prints a nested Syslog text.
     */
    Syslog syslog = new Syslog();

    @Override
    public String toString() {
        return "Logging [level=" + level + ", console=" + console + ", syslog=" + syslog + "]";
    }

    static class Syslog {
        String enable = "true";

        @Override
        public String toString() {
            return "Syslog [enable=" + enable + "]";
        }
    }
}
