/*
 * Holds one command-line option: its single-letter name, whether it takes arguments and whether
 * only one, a help description, and the arguments collected for it. Builder creates the expected
 * options a command declares, while CommandParser creates parsed ones directly. equals and
 * hashCode both depend only on the name, so list lookups such as contains and getOption match
 * options by name regardless of flags or arguments.
 */
package com.huawei.vrtf.util.cmd;

import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class Option {
    private static final Option OPTION_NULL = null;

    /**
     * Option name without the leading '-'; null for bare arguments given before any option.
     */
    protected String opt;

    /**
     * When true, validate requires at least one argument; when false, it rejects any.
     */
    protected boolean isHavArg = false;

    /**
     * Only matters when isHavArg is true, limiting the option to one argument.
     */
    protected boolean isOnly = false;

    protected String desc;

    protected String error;

    protected List<String> args = new ArrayList<>();

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public boolean isHavArg() {
        return isHavArg;
    }

    public void setHavArg(boolean isHavArg) {
        this.isHavArg = isHavArg;
    }

    public boolean isOnly() {
        return isOnly;
    }

    public void setOnly(boolean isOnly) {
        this.isOnly = isOnly;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<String> getArgs() {
        return args;
    }

    public void setArgs(List<String> args) {
        this.args = args;
    }

    public static final class Builder {
        private String opt;
        private boolean hasArg;
        private boolean isOnly = false;
        private String desc;
        private String error;

        public Builder opt(String opt) {
            this.opt = opt;
            return this;
        }

        public Builder hasArg(boolean hasArg) {
            this.hasArg = hasArg;
            return this;
        }

        public Builder isOnly(boolean isOnly) {
            this.isOnly = isOnly;
            return this;
        }

        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder error(String error) {
            this.error = error;
            return this;
        }

        /**
         * create.
         */
        public Option create() {
            // The built option keeps the default empty args list, which validate later fills from
            // the matching parsed arguments.
            Option option = new Option();
            option.opt = this.opt;
            option.isHavArg = this.hasArg;
            option.isOnly = this.isOnly;
            option.desc = this.desc;
            option.error = this.error;
            return option;
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((opt == null) ? 0 : opt.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            Option option = (Option) obj;
            // Two options with null names are equal, so a bare-argument option matches an expected
            // option that has no name.
            if (option.opt == null) {
                if (opt == null) {
                    return true;
                } else {
                    return false;
                }
            }
            return option.opt.equals(opt);
        }
        return false;
    }

    /**
     * getOption.
     * @param list      condition list
     * @param option    one condition
     * @return          returned options
     */
    public static Option getOption(List<Option> list, Option option) {
        // Scans twice: contains only decides whether to log the warning, and the loop returns the
        // first element equal by name, or null when none matches.
        if (!list.contains(option)) {
            LogUtil.getLogger().warn("Cannot find option: " + option);
        }
        Option res = null;
        for (Option it : list) {
            if (it.equals(option)) {
                res = it;
                break;
            }
        }
        return res == null ? OPTION_NULL : res;
    }
}
