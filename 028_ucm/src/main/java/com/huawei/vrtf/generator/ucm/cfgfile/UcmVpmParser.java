/*
 * Writes an ARXML file containing a copy of a vehicle package and, if present, its vehicle
 * description documentation, in a directory named after the package short name. Each copy is
 * placed by addElement into a new AUTOSAR root whose ARPackage tree mirrors the package path of
 * the original element, which getUriStr takes from a proxy URI or from the element's resource
 * fragment. getMatchedPkg reuses an ARPackage with the same short name at each level and creates
 * the missing ones, so elements that share a path end up in one package.
 */
package com.huawei.vrtf.generator.ucm.cfgfile;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.VehiclePackage;
import autosar40.autosartoplevelstructure.AUTOSAR;
import autosar40.autosartoplevelstructure.AutosartoplevelstructureFactory;
import autosar40.genericstructure.documentationonm1.Documentation;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.PackageableElement;
import autosar40.util.Autosar40Factory;
import autosar40.util.Autosar40ResourceFactoryImpl;

import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.BasicEObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.sphinx.emf.util.EcoreResourceUtil;

/**
 * @Description: UcmVpmParser
 */
public class UcmVpmParser {
    private static final String FILE_NAME = "UCM_VPM.arxml";
    /**
     * Separate from the subclass's field of the same name; it stays "" without a non-blank short
     * name, giving an empty path segment.
     */
    private String vehiclePackageShortName = "";
    protected static final String PATH = "UCMConfig/VehiclePackages";

    /**
     * parse
     *
     * @param vehiclePackage vehiclePackage
     * @throws IOException on I/O failure
     */
    public void parse(VehiclePackage vehiclePackage) throws IOException {
        // The copy is added to the new resource, because in EMF adding the original to another
        // container would take it out of its own model.
        VehiclePackage copyPackage = EcoreUtil.copy(vehiclePackage);

        if (!StringUtils.isBlank(vehiclePackage.getShortName())) {
            vehiclePackageShortName = vehiclePackage.getShortName();
        }

        String path = ProjectInfo.getOutputJsonPath() + "/" + PATH + "/" + vehiclePackageShortName + "/" + FILE_NAME;
        Resource resource = new Autosar40ResourceFactoryImpl().createResource(URI.createFileURI(path));
        AUTOSAR createAUTOSAR = AutosartoplevelstructureFactory.eINSTANCE.createAUTOSAR();
        resource.getContents().add(createAUTOSAR);

        // The path is taken from the original, because the copy has no resource or proxy URI to
        // read a fragment from.
        addElement(getUriStr(vehiclePackage), createAUTOSAR, copyPackage);

        Documentation vehicleDescription = vehiclePackage.getVehicleDescription();

        if (vehicleDescription != null) {
            Documentation copyDocumentation = EcoreUtil.copy(vehicleDescription);
            addElement(getUriStr(vehicleDescription), createAUTOSAR, copyDocumentation);
        }

        try {
            resource.save(Collections.emptyMap());
            LogUtil.gen(new File(path).getCanonicalPath() + " is generated");
        } catch (IOException e) {
            LogUtil.getLogger().debug("=== Generate arxml files False ===");
            throw e;
        }
    }

    /**
     * An unresolved proxy yields its URI fragment, an element held in a resource yields its
     * normalized fragment, and an element in no resource yields null.
     */
    protected String getUriStr(EObject element) {
        if (element == null) {
            return "";
        }
        if (element.eIsProxy() && (element instanceof BasicEObjectImpl)) {
            URI proxyUri = ((BasicEObjectImpl) element).eProxyURI();
            if (proxyUri != null) {
                return proxyUri.fragment();
            }
        }

        Resource resource = element.eResource();
        if (resource == null) {
            return null;
        } else {
            String fragment = resource.getURIFragment(element);
            return EcoreResourceUtil.normalizeURIFragment(resource, fragment);
        }
    }

    protected void addElement(String path, AUTOSAR root, EObject eObject) {
        // Non-PackageableElement objects cannot sit in an ARPackage and are skipped.
        if (!(eObject instanceof PackageableElement)) {
            return;
        } else {
            // walk the package part of the fragment (last segment is the element itself)
            String[] split = path.split("\\?")[0].split("\\/");
            // Example: "/Pkgs/Sub/Elem?x" loses "?x", splits into "", "Pkgs", "Sub", "Elem", and
            // after dropping empties the loop walks Pkgs then Sub.
            List<String> pathList = Arrays.asList(split)
                .stream()
                .filter(str -> !str.isEmpty())
                .collect(Collectors.toList());

            EList<ARPackage> arPackages = root.getArPackages();
            ARPackage aRPackage = null;

            // The last segment names the element itself, so a path with a single segment selects
            // no package and the element is not added.
            for (int i = 0; i < pathList.size() - 1; i++) {
                String name = pathList.get(i);
                aRPackage = getMatchedPkg(name, arPackages);
                arPackages = aRPackage.getArPackages();
            }

            if (aRPackage != null) {
                aRPackage.getElements().add((PackageableElement) eObject);
            }
        }
    }

    /**
     * Returns the first package whose short name matches, or creates one and appends it to pkgs so
     * later lookups at this level find it.
     */
    private ARPackage getMatchedPkg(String pkgName, List<ARPackage> pkgs) {
        ARPackage target = pkgs.stream()
            .filter(item -> pkgName.equals(item.getShortName()))
            .findAny()
            .orElse(null);

        if (target == null) {
            target = createPkg(pkgName);
            pkgs.add(target);
        }

        return target;
    }

    private ARPackage createPkg(String pkgName) {
        ARPackage pkg = Autosar40Factory.eINSTANCE.createARPackage();
        pkg.setShortName(pkgName);
        // New packages get no UUID; only the short name is set.
        pkg.unsetUuid();
        return pkg;
    }
}
