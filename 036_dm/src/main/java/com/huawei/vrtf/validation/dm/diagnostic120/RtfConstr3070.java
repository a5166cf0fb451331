/*
 * Checks the category of each DiagnosticServiceTable against the two allowed values held in
 * categorys, and reports the table's category feature when it matches neither. doValidate passes
 * the object and functionEObj to DmValidator with a callback that prints the warning.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticServiceTable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr3070 extends AbstractValidatorDisabled implements IdentifiablePackage.Literals {
    private static String[] categorys = {"FUNCTIONAL_ADDRESS","PHYSICAL_ADDRESS"};
    private static final String WARN_STRING = "The value of DiagnosticServiceTable Category is out of range.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj,this.functionEObj,
                (objc) -> print(WARN_STRING,objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj,DiagnosticServiceTable.class,(list,stable) -> {
            // A null or empty category is not reported, so a table whose category is left unset
            // passes.
            if(stable.getCategory() == null || stable.getCategory().isEmpty()) {
                return;
            }

            List<String> list1 = Arrays.asList(categorys);
            // The match is exact and case-sensitive. For example, functional_address in lower case
            // is reported.
            if (!(list1.contains(stable.getCategory()))) {
                list.add(errorReporter(stable,IDENTIFIABLE__CATEGORY));
            }
        });
    }

}
