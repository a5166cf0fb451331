/*
 * Reports NM ECUs that reference an ECU instance already referenced by another NM ECU in the same
 * NmConfig. checkNode takes the NmConfig objects from the resource cache and scans each one with a
 * map from ECU instance to the first NmEcu seen for it. The map and the duplicate list are shared
 * across NmConfigs but are cleared after each one, so the same ECU appearing in different
 * NmConfigs is not reported.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.system.networkmanagement.NmEcu;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 校验同一NmConfig中每个EcuInstance最多只被一个NmEcu引用。
 */
@Validate
public class RtfConstr6012First extends AbstractValidatorDisabled implements NetworkmanagementPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        final Map<EClass, Set<EObject>> RESULT_MAP = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> nmConfigObjects = RESULT_MAP.get(NM_CONFIG);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        if (nmConfigObjects == null) {
            return errorReporterBuilders;
        }

        List<NmConfig> allNmConfigs = nmConfigObjects.stream()
                .filter(NmConfig.class::isInstance)
                .map(NmConfig.class::cast)
                .collect(Collectors.toList());

        if (allNmConfigs.isEmpty()) {
            return errorReporterBuilders;
        }

        List<NmEcu> dupNmEcu = new ArrayList<>();
        Map<EObject, NmEcu> nmEcuMap = new HashMap<>();

        allNmConfigs.forEach(action -> {
            // NmEcus without an ECU instance cannot clash with others and are left out.
            List<NmEcu> nmIfEcus = action.getNmIfEcus().stream()
                    .filter(nmEcu -> nmEcu.getEcuInstance() != null)
                    .collect(Collectors.toList());
            if (nmIfEcus.isEmpty()) {
                return;
            }
            nmIfEcus.forEach(item -> {
                // On a repeat, both the later NmEcu and the one first recorded for that ECU are
                // listed, so each side of the clash is reported. Example: NmEcus A and B both
                // pointing to ECU X give errors on B and on A.
                if (nmEcuMap.containsKey(item.getEcuInstance())) {
                    dupNmEcu.add(item);
                    dupNmEcu.add(nmEcuMap.get(item.getEcuInstance()));
                } else {
                    nmEcuMap.put(item.getEcuInstance(), item);
                }
            });

            // Each listed NmEcu gets an error on its ECU instance reference; no message text is
            // set here.
            dupNmEcu.forEach(item -> {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(item)
                        .reportFailedEStructuralFeatures(NM_ECU__ECU_INSTANCE);
                errorReporterBuilders.add(errorReporterBuilder);
            });

            // Clearing after each NmConfig keeps the check scoped to one config; without it,
            // clashes across configs would be reported.
            nmEcuMap.clear();
            dupNmEcu.clear();
        });
        return errorReporterBuilders;
    }
}
