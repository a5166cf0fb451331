/*
 * Lists the generation modules, each constant pairing an AutoGenModuleEnum entry with a call to
 * Generator.generate under a module tag, mostly the module's alias in upper case; declaration
 * order is the order VrtfGenerator runs them. RtfException from the generator is passed to
 * AutoGenTool.error instead of being thrown. CORETYPES, CM and SERIALIZATION change the
 * generator's global switches around their runs: core types generate without validation, CM and
 * SERIALIZATION turn on customized QoS, and SERIALIZATION turns serialization on for one CM run.
 * CM steps aside when serialization is selected, since SERIALIZATION already produces the CM
 * output.
 */
package com.huawei.mdc.generator.core.autogen.vrtf;

import com.huawei.mdc.devstudio.components.printer.Printer;
import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.common.AutoGenModuleEnum;
import com.huawei.mdc.generator.core.utils.OperationUtil;
import com.huawei.vrtf.generator.api.Generator;
import com.huawei.vrtf.util.RtfException;

import java.util.List;
import java.util.Locale;

/**
 * 封装AutoGen模块的Enum类
 *
 */
public enum VrtfGeneratorEnum implements IvrtfGenerator {
    CORETYPES {
        @Override
        public void generate(List<String> arxmlPaths, String outputDir) {
            try {
                // Validation is switched off before generating core types; this constant's
                // checkIsCloseValidation turns it back on after the task.
                Generator.disableValidation();
                // Uses the fixed tag CORETYPE rather than the module alias.
                Generator.generate("CORETYPE", arxmlPaths, outputDir);
            } catch (RtfException e) {
                AutoGenTool.error(e);
            }
        }

        @Override
        public boolean isContains(List<String> selectedModules) {
            // ct is accepted as an extra selection name, besides the module's name and alias.
            return isContainsModule(selectedModules) || selectedModules.contains("ct");
        }

        @Override
        public boolean checkIsCloseValidation(boolean isValidation) {
            // Validation was disabled for core types only; it is turned on again, and returning
            // false keeps it on for the modules that follow.
            Generator.enableValidation(true);
            return false;
        }

        @Override
        public AutoGenModuleEnum getAutoGenModuleEnum() {
            return AutoGenModuleEnum.CT;
        }
    }, CM {
        @Override
        public void generate(List<String> arxmlList, String outputDir) {
            // Customized QoS is switched on and left on; nothing in this constant resets it
            // afterwards.
            Generator.enableCustomizedQos(true);
            try {
                // The alias is upper-cased with the English locale so the tag does not depend on
                // the machine's default locale.
                Generator.generate(this.getAutoGenModuleEnum().getAliasName().toUpperCase(Locale.ENGLISH),
                        arxmlList, outputDir);
            } catch (RtfException e) {
                AutoGenTool.error(e);
            }
        }

        @Override
        public boolean isContainsModule(List<String> selectedModules) {
            // A match on either the name or the alias counts as selected, for CM and for
            // SERIALIZATION alike.
            boolean isContainsCm = selectedModules.contains(getAutoGenModuleEnum().getModuleName()) ||
                    selectedModules.contains(getAutoGenModuleEnum().getAliasName());
            boolean isContainsSomeip =
                    selectedModules.contains(AutoGenModuleEnum.SERIALIZATION.getModuleName()) ||
                            selectedModules.contains(AutoGenModuleEnum.SERIALIZATION.getAliasName());
            // CM runs only when it is selected and serialization is not; with both selected this
            // returns false and only SERIALIZATION runs, producing the CM output with
            // serialization on.
            if (isContainsCm && !isContainsSomeip) {
                return true;
            }
            return false;
        }

        @Override
        public AutoGenModuleEnum getAutoGenModuleEnum() {
            return AutoGenModuleEnum.CM;
        }
    }, SERIALIZATION {
        @Override
        public void generate(List<String> arxmlPaths, String outputDir) {
            try {
                // Serialization is turned on just for this CM run; the finally block turns it off
                // even when generation throws, while customized QoS stays on.
                Generator.enableCustomizedQos(true);
                Generator.enableSerialization(true);
                Generator.generate(AutoGenModuleEnum.CM.getAliasName().toUpperCase(Locale.ENGLISH),
                        arxmlPaths, outputDir);
            } catch (RtfException e) {
                AutoGenTool.error(e);
            } finally {
                Generator.enableSerialization(false);
            }
        }

        @Override
        public AutoGenModuleEnum getAutoGenModuleEnum() {
            return AutoGenModuleEnum.SERIALIZATION;
        }

        @Override
        public void generateTask(Printer printer, List<String> arxmlPaths, String outputDir, boolean[] processNoError) {
            // Start and end messages use the CM log format, since this run produces CM output,
            // with an extra line marking the serialization step; the end message is skipped once
            // any error has been reported.
            OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.CM));
            OperationUtil.printInfo(printer, "Started to generate the serialization files");
            generate(arxmlPaths, outputDir);
            if (processNoError[0]) {
                OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(AutoGenModuleEnum.CM));
            }
        }
    }, EM {
        @Override
        public void generate(List<String> arxmlList, String outputDir) {
            // EM, PHM, DFX and IAM share this shape: generate under the upper-cased alias without
            // touching any generator switch, so they run with whatever validation state the
            // previous module left.
            try {
                Generator.generate(this.getAutoGenModuleEnum().getAliasName().toUpperCase(Locale.ENGLISH),
                        arxmlList, outputDir);
            } catch (RtfException e) {
                AutoGenTool.error(e);
            }
        }

        @Override
        public AutoGenModuleEnum getAutoGenModuleEnum() {
            return AutoGenModuleEnum.EM;
        }
    }, PHM {
        @Override
        public void generate(List<String> arxmlList, String outputDir) {
            try {
                Generator.generate(this.getAutoGenModuleEnum().getAliasName().toUpperCase(Locale.ENGLISH),
                        arxmlList, outputDir);
            } catch (RtfException e) {
                AutoGenTool.error(e);
            }
        }

        @Override
        public AutoGenModuleEnum getAutoGenModuleEnum() {
            return AutoGenModuleEnum.PHM;
        }
    }, DFX {
        @Override
        public void generate(List<String> arxmlList, String outputDir) {
            try {
                Generator.generate(this.getAutoGenModuleEnum().getAliasName().toUpperCase(Locale.ENGLISH),
                        arxmlList, outputDir);
            } catch (RtfException e) {
                AutoGenTool.error(e);
            }
        }

        @Override
        public AutoGenModuleEnum getAutoGenModuleEnum() {
            return AutoGenModuleEnum.DFX;
        }
    }, IAM {
        @Override
        public void generate(List<String> arxmlList, String outputDir) {
            try {
                // Declared last, so IAM runs after every other selected module.
                Generator.generate(this.getAutoGenModuleEnum().getAliasName().toUpperCase(Locale.ENGLISH),
                        arxmlList, outputDir);
            } catch (RtfException e) {
                AutoGenTool.error(e);
            }
        }

        @Override
        public AutoGenModuleEnum getAutoGenModuleEnum() {
            return AutoGenModuleEnum.IAM;
        }
    }
}
