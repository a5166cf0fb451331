/*
 * Checks that machine ids are set consistently across PhmContributionToMachineMapping objects that
 * reference a machine: either all of them carry a machine id in their admin data or none do.
 * checkNode classifies each such mapping with isSetMachineId. Only when both outcomes occur does
 * it report every mapping without an id against the "Machine Id" field. doValidate passes when
 * that list is empty.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmContributionToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * RtfConstr1109 : If any PhmContributionToMachineMapping with a machine sets a Machine Id,
 * all of them must set one.
 */
@Validate
public class RtfConstr1109 extends AbstractValidator implements PlatformhealthmanagementPackage.Literals {
    /**
     * doValidate
     *
     * @param resources resources
     * @return boolean
     */
    public boolean doValidate(Collection<Resource> resources) {
        // True when checkNode finds nothing, which includes the case where the cache has no
        // mappings.
        return checkNode(resources).isEmpty();
    }

    /**
     * checkNode
     *
     * @param resources resources
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // Mappings are taken from the cache keyed by EClass. A missing key means none exist, and
        // nothing is reported.
        Set<EObject> set = resultMap.get(PHM_CONTRIBUTION_TO_MACHINE_MAPPING);
        if (set == null) {
            return errorReporterBuilders;
        }
        // Mappings without a machine are dropped before classification, so they neither trigger
        // nor receive a report.
        List<PhmContributionToMachineMapping> collect = set.stream()
                .map(PhmContributionToMachineMapping.class::cast)
                .filter(it -> it.getMachine() != null)
                .collect(Collectors.toList());
        // The set records which outcomes occurred, and a size above one means both true and false
        // appeared. For example, three mappings with machines, two with an id and one without,
        // give {true, false}, so only the one without is reported. If none has an id the set is
        // {false} and nothing is reported. No mappings leaves the set empty, which also passes.
        Set<Boolean> resultSet = new HashSet<>();
        for (PhmContributionToMachineMapping phmContributionToMachineMapping : collect) {
            resultSet.add(isSetMachineId(phmContributionToMachineMapping));
        }
        if (resultSet.size() > 1) {
            for (PhmContributionToMachineMapping phmContributionToMachineMapping : collect) {
                if (isSetMachineId(phmContributionToMachineMapping)) {
                    continue;
                }
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(phmContributionToMachineMapping)
                        .reportFields("Machine Id");
                errorReporterBuilders.add(errorReporterBuilder);
            }
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }

    /**
     * Requires the whole chain: admin data, then the first SDG whose GID is "PHM", then its
     * contents, and within them an SD with GID "MachineId" and a non-empty value. Only the first
     * PHM SDG is examined. Any missing link yields false.
     */
    private boolean isSetMachineId(PhmContributionToMachineMapping phmContributionToMachineMapping) {
        if (phmContributionToMachineMapping.getAdminData() == null) {
            return false;
        }
        Optional<Sdg> findFirst = phmContributionToMachineMapping.getAdminData().getSdgs().stream()
                .filter(it -> "PHM".equals(it.getGid()))
                .findFirst();
        if (!findFirst.isPresent()) {
            return false;
        }
        if (findFirst.get().getSdgContentsType() == null) {
            return false;
        }
        // A MachineId SD with a null or empty value counts as unset, the same as having none.
        Optional<Sd> sdOptional = findFirst.get().getSdgContentsType().getSds().stream()
                .filter(it -> "MachineId".equals(it.getGid())
                        && it.getValue() != null && !it.getValue().isEmpty())
                .findFirst();
        return sdOptional.isPresent();
    }
}
