/*
 * Checks the comma-separated module names against the enabled modules from GeneratorModuleInfo and
 * keeps them upper-cased. It turns them into ModuleInfo objects and tells InnerGenerator whether
 * DFX was chosen.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.generator.inner.api.GeneratorModuleInfo;
import com.huawei.vrtf.generator.inner.api.InnerGenerator;
import com.huawei.vrtf.generator.inner.api.ModuleInfo;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.RtfException;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * "--module" command
 *
 */

public class OptionModule extends BaseOption {
    public final static OptionModule INSTANCE = new OptionModule();
    private Set<String> registerModuleSet;
    protected Set<String> inputFormatedModuleSet = new HashSet<>();


    public OptionModule() {
        super("module", true, "Specify which module code is generated");
        this.registerModuleSet = new HashSet<>(GeneratorModuleInfo.getAllEnableModuleWithDisplayName().keySet());
        // With ',' as separator, commons-cli splits "cm,dm" into two values. setArgs caps the
        // count at the number of registered modules.
        setValueSeparator(',');
        setArgs(this.registerModuleSet.size());
    }

    @Override
    protected boolean validate() {
        // Locale.ENGLISH keeps the upper-casing independent of the default locale, so "cm" becomes
        // "CM". Each name is added before its check, so after a failure the set still holds names
        // up to the rejected one.
        inputFormatedModuleSet.clear();
        for (String module : inputValArray) {
            String upperString = module.toUpperCase(Locale.ENGLISH);
            inputFormatedModuleSet.add(upperString);
            if (!registerModuleSet.contains(upperString)) {
                LogUtil.error("The option '" + this.getLongOpt() + "' has invalid arguments " + "'" + module + "'");
                LogUtil.error("The arguments should in "
                        + registerModuleSet.stream().map(String::toLowerCase).collect(Collectors.toSet()));
                return false;
            }
        }
        return true;
    }

    /**
     * get user select module
     *
     * @return user select module;
     */
    public Set<ModuleInfo> getModules() {
        Set<ModuleInfo> returnSet = new HashSet<>();
        // CM, DM or PER also pull in CORETYPE, e.g. "dm" yields {DM, CORETYPE}. The addition goes
        // into the stored set, so getInputFormatedModuleSet shows it afterwards.
        if (inputFormatedModuleSet.contains("CM") || inputFormatedModuleSet.contains("DM")
                || inputFormatedModuleSet.contains("PER")) {
            inputFormatedModuleSet.add("CORETYPE");
        }
        for (String displayName : inputFormatedModuleSet) {
            // A name that cannot be resolved is logged and left out rather than failing the call.
            try {
                returnSet.add(GeneratorModuleInfo.getModuleInfoByDisplayName(displayName));
            } catch (RtfException unexpectedDisplayNameException) {
                LogUtil.error(unexpectedDisplayNameException.getMessage());
            }
        }
        return returnSet;
    }

    public Set<String> getInputFormatedModuleSet() {
        return this.inputFormatedModuleSet;
    }

    @Override
    protected void doExecute() {
        InnerGenerator.setSelectDFX(inputFormatedModuleSet.contains("DFX"));
    }

    @Override
    protected void doNotInput() {

    }

    @Override
    protected void doIsInput() {

    }
}
