/*
 * Checks across the given resources that all DiagnosticRequestFileTransferPortMappings point their
 * instance reference at the same target SwcServiceDependency. It looks up mappings in the resource
 * cache and keeps only those whose target is present. It then collects the distinct targets and,
 * if there is more than one, reports every kept mapping. The check works on a whole resource
 * collection rather than on a single object.
 */
package com.huawei.vrtf.validation.dm.diagnostic160;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping;
import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The targetSwcServiceDependency of all DiagnosticRequestFileTransferPortMappings
 * shall reference the same SwcServiceDependency.
 *
 */
@Validate
public class RtfConstr3703Second extends AbstractValidatorDisabled implements
        DiagnosticRequestFileTransferPortMappingPackage.Literals,
        DiagnosticmappingPackage.Literals {
    /**
     * Warning text printed by doValidate when this check reports an error.
     */
    private static final String WARN_STRING = "The property Target Swc Service Dependency in all DiagnosticRequestFileTransferPortMapping "
            + "references the same SwcServiceDependency.";
    @Override
    public boolean doValidate(EObject eObj) {
        // Uses the resource-level check function, so checkNode runs on the Collection<Resource>
        // overload.
        return DmValidator.getInstance().doValidate(functionRes,
                rtfConstr3703Second -> print(WARN_STRING, rtfConstr3703Second));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> r) {
        final Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(r);
        Set<EObject> objs = resultMap.get(DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // A cache with no entry for the mapping class means there is nothing to compare.
        if (objs == null) {
            return errorReporterBuilders;
        }
        // Mappings without an instance reference or without a target are dropped here. They are
        // neither counted as a distinct target nor reported.
        Set<DiagnosticRequestFileTransferPortMapping> diagMappings = objs.stream().filter(ele -> ele instanceof DiagnosticRequestFileTransferPortMapping)
                .map(DiagnosticRequestFileTransferPortMapping.class::cast)
                .filter(mapping -> mapping.getSwcServiceDependencyInExecutable() != null
                && mapping.getSwcServiceDependencyInExecutable().getTargetSwcServiceDependency() != null).collect(Collectors.toSet());
        Set<SwcServiceDependency> dependencies = new HashSet<>();
        for (DiagnosticRequestFileTransferPortMapping mapping : diagMappings) {
            dependencies.add(mapping.getSwcServiceDependencyInExecutable().getTargetSwcServiceDependency());
        }
        // For example, three mappings targeting A, A and B give the target set {A, B} of size 2,
        // so all three mappings are reported. If every mapping targets A, the size is 1 and
        // nothing is reported.
        if (dependencies.size() > 1) {
            for (DiagnosticRequestFileTransferPortMapping diagmaMapping : diagMappings) {
                errorReporterBuilders.add(errorReporter(diagmaMapping,
                        SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE_INSTANCE_REF__TARGET_SWC_SERVICE_DEPENDENCY));
            }
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }
}
