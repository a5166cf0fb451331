/*
 * Maps the crcMode argument to a CRCGenerator type and hands it to CRCGenerator on execution.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.crc.CRCGenerator;
import com.huawei.vrtf.util.LogUtil;

/**
 * "-crcMode" command
 *
 */

public class OptionCrcMode extends BaseOption {
    public final static OptionCrcMode INSTANCE = new OptionCrcMode();

    private CRCGenerator.Type crcType = CRCGenerator.Type.NONE;

    private OptionCrcMode() {
        super("crcMode", true, "Generate crc files");
    }

    @Override
    protected boolean validate() {
        // Matching is exact and case-sensitive, so "CRC32" fails. Any other value resets the type
        // to NONE and fails validation.
        if ("crc32".equals(inputVal)) {
            this.crcType = CRCGenerator.Type.CRC32;
        } else if ("crc64".equals(inputVal)) {
            this.crcType = CRCGenerator.Type.CRC64;
        } else {
            this.crcType = CRCGenerator.Type.NONE;
            LogUtil.error("The option '" + this.getLongOpt() + "' has invalid argument");
            LogUtil.error("The argument should be 'crc32' or 'crc64'");
            return false;
        }
        return true;
    }

    @Override
    protected void doExecute() {
        // A static setting, so it holds for all later generation until set again.
        CRCGenerator.setCRCType(crcType);
    }

    @Override
    protected void doNotInput() {
    }

    @Override
    protected void doIsInput() {

    }
}
