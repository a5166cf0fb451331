/*
 * Writes an ARXML file holding copies of every software package reachable from a vehicle package's
 * rollout steps, the software clusters those packages reference, and the clusters' license and
 * release-note documentation. It overrides UcmVpmParser.parse and reuses getUriStr and addElement
 * to place each copy into ARPackages rebuilt from the original element's path. Packages, clusters
 * and documents are gathered in insertion-ordered sets, so duplicates collapse and order follows
 * the model traversal. The cluster and documentation sets are fields, so they accumulate across
 * calls on one instance.
 */
package com.huawei.vrtf.generator.ucm.cfgfile;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackage;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackageStep;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackageStoring;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UcmStep;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.VehiclePackage;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.VehicleRolloutStep;
import autosar40.autosartoplevelstructure.AUTOSAR;
import autosar40.autosartoplevelstructure.AutosartoplevelstructureFactory;
import autosar40.genericstructure.documentationonm1.Documentation;
import autosar40.util.Autosar40ResourceFactoryImpl;

import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * @Description: UcmSwpmParser
 */
public class UcmSwpmParser extends UcmVpmParser {
    /**
     * Hides the parent's file name while the inherited PATH stays "UCMConfig/VehiclePackages", so
     * this file is written beside UCM_VPM.arxml for the same short name.
     */
    private static final String FILE_NAME = "UCM_SWPM.arxml";
    private String vehiclePackageShortName = "";
    /**
     * Not cleared by parse, so a second call on the same instance also writes clusters and
     * documents gathered from the earlier vehicle package.
     */
    private LinkedHashSet<SoftwareCluster> softwareClusterSet = new LinkedHashSet<>();
    private LinkedHashSet<Documentation> DocumentationSet = new LinkedHashSet<>();

    @Override
    public void parse(VehiclePackage vehiclePackage) throws IOException {
        LinkedHashSet<SoftwarePackage> softPackageSet = getSoftPackage(vehiclePackage);
        Collection<EObject> rootObjects = new ArrayList<>();
        rootObjects.addAll(softPackageSet);

        // Copying the packages together with copyAll makes references between them point to the
        // copies rather than the originals.
        Collection<EObject> copyObjects = EcoreUtil.copyAll(rootObjects);
        if (!StringUtils.isBlank(vehiclePackage.getShortName())) {
            vehiclePackageShortName = vehiclePackage.getShortName();
        }

        String path = ProjectInfo.getOutputJsonPath() + "/" + PATH + "/" + vehiclePackageShortName + "/" + FILE_NAME;
        Resource resource = new Autosar40ResourceFactoryImpl().createResource(URI.createFileURI(path));
        AUTOSAR createAUTOSAR = AutosartoplevelstructureFactory.eINSTANCE.createAUTOSAR();
        resource.getContents().add(createAUTOSAR);

        for (EObject eObject : copyObjects) {
            // Every copy is placed by the path of the first original package, so all packages land
            // in that package's ARPackage chain; an empty set skips the loop, so next() is never
            // reached on it.
            addElement(getUriStr(softPackageSet.iterator().next()), createAUTOSAR, eObject);
        }

        // Packages without a cluster are skipped; a cluster shared by several packages is kept
        // once.
        for (SoftwarePackage softPackage : softPackageSet) {
            SoftwareCluster softwareCluster = softPackage.getSoftwareCluster();
            if (softwareCluster == null) {
                continue;
            }
            softwareClusterSet.add(softwareCluster);
        }

        Collection<EObject> softObjects = new ArrayList<>();
        softObjects.addAll(softwareClusterSet);

        Collection<EObject> copySoftObjects = EcoreUtil.copyAll(softObjects);

        // As with the packages, all cluster copies use the first cluster's path.
        for (EObject eObject : copySoftObjects) {
            addElement(getUriStr(softwareClusterSet.iterator().next()), createAUTOSAR, eObject);
        }

        for (SoftwareCluster softcluster : softwareClusterSet) {
            // Clusters with neither licenses nor release notes add nothing.
            LinkedHashSet<Documentation> documentationList = getDocumentationList(softcluster);

            if (documentationList.isEmpty()) {
                continue;
            }

            DocumentationSet.addAll(documentationList);
        }

        Collection<EObject> docObjects = new ArrayList<>();
        docObjects.addAll(DocumentationSet);

        Collection<EObject> copyDocObjects = EcoreUtil.copyAll(docObjects);

        // All documentation copies use the path of the first collected document.
        for (EObject eObject : copyDocObjects) {
            addElement(getUriStr(DocumentationSet.iterator().next()), createAUTOSAR, eObject);
        }

        try {
            // A failed save is logged and passed on to the caller.
            resource.save(Collections.emptyMap());
            LogUtil.gen(new File(path).getCanonicalPath() + " is generated");
        } catch (IOException e) {
            LogUtil.getLogger().debug("=== Generate arxml files False ===");
            throw e;
        }
    }

    /**
     * Merges the licenses and the release notes into one set, so a document used in both roles
     * appears once.
     */
    private LinkedHashSet<Documentation> getDocumentationList(SoftwareCluster softcluster) {
        LinkedHashSet<Documentation> documentationSet = new LinkedHashSet<>();
        EList<Documentation> licenses = softcluster.getLicenses();
        if (!licenses.isEmpty()) {
            documentationSet.addAll(licenses);
        }

        Documentation releaseNotes = softcluster.getReleaseNotes();
        if (releaseNotes != null) {
            documentationSet.add(releaseNotes);
        }

        return documentationSet;
    }

    /**
     * Walks rollout qualifications, then UCM processings, then package steps, and from each step
     * collects pre-activated, processed, verified and transferred packages, in that order.
     */
    private LinkedHashSet<SoftwarePackage> getSoftPackage(VehiclePackage vehiclePackage) {
        LinkedHashSet<SoftwarePackage> softwarePackages = new LinkedHashSet<>();

        EList<VehicleRolloutStep> rolloutQualifications = vehiclePackage.getRolloutQualifications();

        for (VehicleRolloutStep vehicleRolloutStep : rolloutQualifications) {
            EList<UcmStep> ucmProcessings = vehicleRolloutStep.getUcmProcessings();

            for (UcmStep ucmProcessing : ucmProcessings) {
                EList<SoftwarePackageStep> softwarePackageSteps = ucmProcessing.getSoftwarePackageSteps();

                for (SoftwarePackageStep softwarePackageStep : softwarePackageSteps) {
                    // A package named by several steps or roles keeps the position of its first
                    // occurrence.
                    if (!softwarePackageStep.getPreActivates().isEmpty()) {
                        softwarePackages.addAll(softwarePackageStep.getPreActivates());
                    }

                    if (softwarePackageStep.getProcess() != null) {
                        softwarePackages.add(softwarePackageStep.getProcess());
                    }

                    if (!softwarePackageStep.getVerifies().isEmpty()) {
                        softwarePackages.addAll(softwarePackageStep.getVerifies());
                    }

                    EList<SoftwarePackageStoring> transfers = softwarePackageStep.getTransfers();

                    for (SoftwarePackageStoring transfer : transfers) {
                        if (!transfer.getTransfers().isEmpty()) {
                            softwarePackages.addAll(transfer.getTransfers());
                        }
                    }
                }
            }
        }
        return softwarePackages;
    }
}
