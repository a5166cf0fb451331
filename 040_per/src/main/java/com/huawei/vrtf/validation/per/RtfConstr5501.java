/*
 * Checks that the version text of a SoftwareCluster or an Executable is four dot-separated groups
 * of decimal digits, such as 1.0.2.15. doValidate picks out the element type, checkNode builds one
 * error builder for each failing version, and doValidate then prints one message per builder
 * against the reported element. Elements of other types, and null or empty versions, pass without
 * error.
 */
package com.huawei.vrtf.validation.per;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 *  [constr_5501]⌈The content of "version" in SoftwareCluster and Executable shall comply with following regular
 *     expression “[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+”.⌋
 */
@Validate
public class RtfConstr5501 extends AbstractValidator implements UploadablesoftwarepackagePackage.Literals, ApplicationstructurePackage.Literals {
    /**
     * Returns true when no error was found, and returns true at once for any element that is
     * neither a SoftwareCluster nor an Executable.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isErrorEmpty = true;
        List<ErrorReporter.ErrorReporterBuilder> allErrorReporterBuilders = new ArrayList<>();
        if(eObj instanceof SoftwareCluster){
            SoftwareCluster softwareCluster = (SoftwareCluster) eObj;
            allErrorReporterBuilders = checkNode(softwareCluster);
        }else if(eObj instanceof Executable){
            Executable executable = (Executable) eObj;
            allErrorReporterBuilders = checkNode(executable);
        }else {
            return isErrorEmpty;
        }
        // Any builder at all turns the result false, and each builder gets its own message on the
        // element it reports.
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : allErrorReporterBuilders) {
            isErrorEmpty = false;
            print("The input content must comply with the regular expression [0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+.",errorReporterBuilder.geteObj());
        }
        return isErrorEmpty;
    }
    /**
     * Public and free of printing, so it can be called for the raw results. It returns an empty
     * list for other types, and because each check below fires only for its own type, the list
     * holds at most one entry.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObject){
        SoftwareCluster softwareCluster = null;
        if (eObject instanceof SoftwareCluster){
            softwareCluster = (SoftwareCluster) eObject;
        }
        Executable executable = null;
        if (eObject instanceof Executable){
            executable = (Executable) eObject;
        }
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (softwareCluster == null && executable == null){
            return errorReporterBuilders;
        }

        // A missing or empty version is skipped rather than reported, so only text that is present
        // is held to the pattern.
        if (softwareCluster != null && softwareCluster.getVersion() != null && !softwareCluster.getVersion().isEmpty()){
            if (!softwareCluster.getVersion().matches("[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+")){
                // Naming the version feature makes the report point at the attribute, not just at
                // the element.
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(softwareCluster)
                        .reportFailedEStructuralFeatures(SOFTWARE_CLUSTER__VERSION);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }

        if (executable != null && executable.getVersion() != null && !executable.getVersion().isEmpty()){
            if (!executable.getVersion().matches("[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+")){
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(executable)
                        .reportFailedEStructuralFeatures(EXECUTABLE__VERSION);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }
}
