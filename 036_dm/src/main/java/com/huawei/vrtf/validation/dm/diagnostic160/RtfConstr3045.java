/*
 * Flags every DiagnosticEnvDataCondition whose data element is also referenced by a
 * DiagnosticProvidedDataMapping in any of the given resources. checkNode walks all resource
 * contents once. It collects the conditions in one list and the mapped data elements in one set,
 * then reports each condition whose element is in that set. doValidate hands functionRes to the
 * shared DmValidator and prints WARN_STRING through the callback.
 */
package com.huawei.vrtf.validation.dm.diagnostic160;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticProvidedDataMapping;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvDataCondition;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.EnvironmentalconditionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * [constr_3045]
 */
@Validate
public class RtfConstr3045 extends AbstractValidatorDisabled
        implements EnvironmentalconditionPackage.Literals{
    private static final String WARN_STRING = "DataElement under DiagnosticEnvDataCondition can reference only "
            + "External DataElement.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes, obj ->
                print(WARN_STRING,obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<DiagnosticEnvDataCondition> result = new ArrayList<>();
        Set<DiagnosticDataElement> diagnosticDataElements = new HashSet<>();
        List<ErrorReporter.ErrorReporterBuilder>  errorReporterBuilders=new ArrayList<>();
        // Null or empty input yields an empty list instead of an exception, so callers can always
        // iterate the result.
        if(null==resources||resources.isEmpty()){
            return errorReporterBuilders;
        }
        for (Resource resource : resources) {
            // getAllContents visits the whole containment tree of the resource, so conditions and
            // mappings are found at any nesting depth.
            final TreeIterator<EObject> iter = resource.getAllContents();
            while (iter.hasNext()) {
                EObject obj = iter.next();
                if (obj instanceof DiagnosticEnvDataCondition) {
                    result.add((DiagnosticEnvDataCondition) obj);
                }else if (obj instanceof DiagnosticProvidedDataMapping){
                    DiagnosticProvidedDataMapping mapping=(DiagnosticProvidedDataMapping) obj;
                    // Mappings without a data element are skipped, which keeps null out of the
                    // set.
                    if(mapping.getDataElement()!=null){
                        diagnosticDataElements.add(mapping.getDataElement());
                    }
                }
            }
        }
        // With no conditions or no mapped elements no match is possible, so the comparison pass is
        // skipped.
        if(result.isEmpty()||diagnosticDataElements.isEmpty()){
            return errorReporterBuilders;
        }
        result.forEach(ele->{
            // Example: condition C1 refers to element D1 and a mapping also refers to D1, so one
            // report is built for C1. A condition with no data element is never reported.
            if(ele.getDataElement() != null && diagnosticDataElements.contains(ele.getDataElement())){
                ErrorReporter.ErrorReporterBuilder repor=
                        ErrorReporter.builder().reportEObj(ele);
                errorReporterBuilders.add(repor);
            }
        });
        return errorReporterBuilders;
    }
}
