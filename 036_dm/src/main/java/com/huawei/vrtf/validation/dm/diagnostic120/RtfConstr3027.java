/*
 * Finds DiagnosticContributionSets that more than one SoftwareCluster references, and reports each
 * cluster involved. checkNode works on the whole resource collection rather than on one element:
 * DmValidator supplies the objects collected for the SOFTWARE_CLUSTER class. Clusters without a
 * diagnostic extract are dropped, and each remaining cluster's set is compared with the sets of
 * all the others.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Different SoftwareClusters must reference different DiagnosticContributionSets.
 */
@Validate
public class RtfConstr3027 extends AbstractValidatorDisabled implements UploadablesoftwarepackagePackage.Literals {
    private static final String WARN_STRING =
            "Different SoftwareClusters must reference different DiagnosticContributionSets. That is, the same "
                    + "DiagnosticContributionSet cannot be referenced by different SoftwareClusters.";

    /**
     * started function
     *
     * @param eObj Object in softwareCluster
     * @return true when remind info generate successfully
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    /**
     * Main Function
     *
     * @param resources resources whose SoftwareClusters are checked
     * @return builder list
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, SOFTWARE_CLUSTER, (builders, objSet) -> {
            // Clusters without a diagnostic extract are filtered out here, so they never take part
            // in the comparison.
            List<SoftwareCluster> allSoft = objSet.stream().filter(objc -> objc instanceof SoftwareCluster)
                    .map(SoftwareCluster.class::cast)
                    .filter(elem -> elem.getDiagnosticExtract() != null)
                    .collect(Collectors.toList());
            // swMap is iterated while testMap is changed, so two maps with the same content are
            // needed; removing entries from the map being iterated would break the iteration.
            HashMap<SoftwareCluster, DiagnosticContributionSet> swMap = new HashMap<>();
            HashMap<SoftwareCluster, DiagnosticContributionSet> testMap = new HashMap<>();
            for (SoftwareCluster soft : allSoft) {
                if (soft == null || soft.getDiagnosticExtract() == null) {
                    return;
                }
                swMap.put(soft, soft.getDiagnosticExtract());
                testMap.put(soft, soft.getDiagnosticExtract());
            }
            if (swMap.size() <= 0) {
                return;
            }
            // compare each cluster's set against all other clusters' sets
            for (Map.Entry<SoftwareCluster, DiagnosticContributionSet> entry : swMap.entrySet()) {
                DiagnosticContributionSet set = entry.getValue();
                // The cluster's own entry is removed so that containsValue sees only the other
                // clusters, and it is put back afterwards for later rounds. Example: A and B both
                // reference S, and C references T; A and B are each reported, and C is not.
                testMap.remove(entry.getKey());
                if (testMap.containsValue(set)) {
                    builders.add(errorReporter(entry.getKey(), SOFTWARE_CLUSTER__DIAGNOSTIC_EXTRACT));
                }
                testMap.put(entry.getKey(), entry.getValue());
            }
        });
    }
}
