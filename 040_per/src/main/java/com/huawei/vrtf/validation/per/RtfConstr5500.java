package com.huawei.vrtf.validation.per;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.util.ContainerUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Model-wide check: a Process may be listed in the containedProcess of only one SoftwareCluster.
 */
@Validate
public class RtfConstr5500 extends AbstractValidator implements UploadablesoftwarepackagePackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean hasErrorEmpty = true;

        // Runs once per class over all resources; repeat calls return true without reporting
        // anything.
        if (ResourceCacheUtil.isContainsClass(this.getClass())) {
            return hasErrorEmpty;
        }

        ResourceCacheUtil.cacheClass(this.getClass());

        Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporterBuilder> allErrorReporterBuilders = checkNode(resources);

        for (ErrorReporterBuilder errorReporterBuilder : allErrorReporterBuilders) {
            hasErrorEmpty = false;
            errorReporterBuilder.getFailedEStructuralFeatures().forEach(
                ele -> print(
                    MessageFormat.format("A process can belong to only one softwarecluster.",
                        ContainerUtil.convertDisplayName(ele.getName()),
                        ContainerUtil.convertDisplayName(ele.getEType().getName()))
                    , errorReporterBuilder.geteObj()
                ));

        }

        return hasErrorEmpty;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);

        Set<SoftwareCluster> softwareClusters = new HashSet<>();

        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        if (resultMap.get(SOFTWARE_CLUSTER) == null) {
            return errorReporterBuilders;
        }

        softwareClusters.addAll(resultMap.get(SOFTWARE_CLUSTER).stream()
            .filter(ele -> ele instanceof SoftwareCluster)
            .map(SoftwareCluster.class::cast)
            .filter(ele -> !ele.getContainedProcess().isEmpty())
            .collect(Collectors.toSet()));

        if (softwareClusters.isEmpty()) {
            return errorReporterBuilders;
        }

        Map<Process, List<SoftwareCluster>> groupByProcess = new HashMap<>();

        // The null filter is redundant here because empty lists were already removed, but
        // getContainedProcess is called on every cluster.
        softwareClusters.stream().filter(ele -> ele.getContainedProcess() != null)
            .forEach(softwareCluster -> softwareCluster.getContainedProcess().forEach(process -> {
                if (groupByProcess.containsKey(process)) {
                    // A process listed twice in the same cluster adds that cluster twice, which
                    // reports it as a conflict with itself.
                    groupByProcess.get(process).add(softwareCluster);
                } else {
                    groupByProcess.put(process, new ArrayList<>(Arrays.asList(softwareCluster)));
                }
            }));

        groupByProcess.entrySet().forEach(ele -> {
            // Every cluster sharing the process is reported, once per shared process. For example,
            // P in C1 and C2 gives two reports.
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach(item -> {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                        ErrorReporter.builder().reportEObj(item)
                            .reportFailedEStructuralFeatures(
                                SOFTWARE_CLUSTER__CONTAINED_PROCESS);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });

        return errorReporterBuilders;
    }


}
