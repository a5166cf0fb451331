/*
 * Collects every SoftwarePackage object the collector has mapped under the SoftwarePackage EClass.
 * It turns each one into a list of nodes through UcmSoftwarePackageParserFactory and joins those
 * lists in the collector's own list order.
 */
package com.huawei.mdc.generator.config.ucm;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackage;
import autosar40.util.Autosar40Factory;

import com.huawei.mdc.generator.config.ucm.parserfactory.UcmSoftwarePackageParserFactory;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * UcmSoftwarePackageRootJsonEntry
 *
 */
public class UcmSoftwarePackageRootJsonEntry {
    /**
     * The EClass comes from an instance created by the AUTOSAR factory and is the lookup key into
     * the collector's configuration mapping.
     */
    public static final EClass SOFTWARE_PACKAGE_CLASS = Autosar40Factory.eINSTANCE.createSoftwarePackage().eClass();

    /**
     * Does the mapping between the entry and the ARXML entities for parse.
     *
     * @param collector {@linkplain ConfigurationCollector}
     * @return mapping resource list.
     */
    public List<Node> parse(ConfigurationCollector collector) {
        // A missing key and an empty list are handled alike: both give an empty result.
        Optional<List<EObject>> softwarePackages = Optional
            .ofNullable(collector.getConfigurationMapping().get(SOFTWARE_PACKAGE_CLASS))
            .filter(softwarePackage -> !softwarePackage.isEmpty());
        if (!softwarePackages.isPresent()) {
            return Collections.emptyList();
        }
        List<Node> nodes = new ArrayList<>();
        // A new factory is made for each package, and the cast throws ClassCastException if an
        // object under this key is not a SoftwarePackage.
        softwarePackages.get().forEach(softwarePackage -> nodes.addAll(
            new UcmSoftwarePackageParserFactory().createParser(SoftwarePackage.class.cast(
                softwarePackage))));
        return nodes;
    }
}
