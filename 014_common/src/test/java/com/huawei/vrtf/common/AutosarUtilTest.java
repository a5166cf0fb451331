package com.huawei.vrtf.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.autosartoplevelstructure.AUTOSAR;
import autosar40.ecucdescription.EcucModuleConfigurationValues;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;

import gautosar.ggenericstructure.ginfrastructure.GAUTOSAR;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

/**
 * Loads two ARXML files whose elements refer to each other: ParkingSystem.arxml holds a composition
 * whose prototype types and admin data point into RadarFusion.arxml.
 */
class AutosarUtilTest {
    private static final String COMPOSITION = "/Compositions/ParkingSystem";

    private static final String PROTOTYPE = COMPOSITION + "/RadarFusionPrototype";

    private static String arxml(String name) throws URISyntaxException {
        return new File(AutosarUtilTest.class.getResource("/arxml/" + name).toURI()).getPath();
    }

    private static List<String> bothFiles() throws URISyntaxException {
        return List.of(arxml("ParkingSystem.arxml"), arxml("RadarFusion.arxml"));
    }

    @Test
    void referencesBetweenTheFilesAreResolved() throws Exception {
        // Resources keep the order of the paths given; the indexes 0 and 1 below rely on it.
        ResourceSet resourceSet = AutosarUtil.getResourceSet(bothFiles());

        assertEquals(2, resourceSet.getResources().size());
        // No proxy left anywhere means every reference between the files was resolved at load.
        assertTrue(EcoreUtil.ProxyCrossReferencer.find(resourceSet).isEmpty());
        Resource parking = resourceSet.getResources().get(0);
        Resource radar = resourceSet.getResources().get(1);
        SwComponentType type = ((SwComponentPrototype) parking.getEObject(PROTOTYPE)).getType();
        assertFalse(type.eIsProxy());
        assertSame(radar, type.eResource());
        assertEquals("/Applications/RadarFusion", EmfUtil.getARPackagePath(type));
    }

    @Test
    void severalFilesMergeIntoOneModelWhoseReferencesPointToTheCopies() throws Exception {
        // Merging copies the packages of both files into one model, in the order checked below.
        AUTOSAR model = (AUTOSAR) AutosarUtil.getAutosarModel(bothFiles());

        assertEquals(List.of("Compositions", "Applications", "EcucValues", "AUTOSAR"),
            model.getArPackages().stream().map(ARPackage::getShortName).collect(Collectors.toList()));
        Resource merged = model.eResource();
        SwComponentType type = ((SwComponentPrototype) merged.getEObject(PROTOTYPE)).getType();
        // The prototype's type must be the copy inside the merged resource, not the element of the
        // source file.
        assertSame(merged.getEObject("/Applications/RadarFusion"), type);
        assertSame(merged, type.eResource());
    }

    @Test
    void oneFileGivesItsOwnRoot() throws Exception {
        ResourceSet resourceSet = AutosarUtil.getResourceSet(List.of(arxml("RadarFusion.arxml")));

        GAUTOSAR model = AutosarUtil.getAutosarModel(resourceSet);

        // With one file its own root is returned, not a merged copy.
        assertSame(resourceSet.getResources().get(0).getContents().get(0), model);
        // Loading from paths again builds a new model, so the two calls do not share a root.
        assertNotSame(model, AutosarUtil.getAutosarModel(List.of(arxml("RadarFusion.arxml"))));
    }

    @Test
    void adminDataFindsTheDoIpValuesOfTheOtherFile() throws Exception {
        ResourceSet resourceSet = AutosarUtil.getResourceSet(bothFiles());
        CompositionSwComponentType parking =
            (CompositionSwComponentType) resourceSet.getResources().get(0).getEObject(COMPOSITION);

        // The DoIP values are reached through the composition's admin data although they are in
        // the other file.
        Optional<EcucModuleConfigurationValues> doIp = AutosarUtil.findDoIP(parking, AutosarUtil.DOIP_URI);

        assertTrue(doIp.isPresent());
        assertSame(resourceSet.getResources().get(1), doIp.get().eResource());
        assertEquals("DoIPConfigSet", doIp.get().getContainers().get(0).getShortName());
        // A different URI finds nothing: the lookup goes by the URI passed.
        assertFalse(AutosarUtil.findDoIP(parking, AutosarUtil.DOIP_CONFIG_SET_URI).isPresent());
        Sdg deployment = AutosarUtil.getSdgs(parking, "Deployment").get(0);
        // SD values come back in the requested class: InstanceId as Integer 3, Mode as a String.
        assertEquals(Optional.of(3), AutosarUtil.getSdValue(Integer.class, deployment, "InstanceId"));
        assertEquals(Optional.of("strict"), AutosarUtil.getSdValue(String.class, deployment, "Mode"));
        // only the first SDG is read for slot values, and the DoIP one holds no SD
        assertTrue(AutosarUtil.getSlotSds(parking).isEmpty());
    }

    @Test
    void compositionLeadsToTheApplicationOfTheOtherFile() throws Exception {
        ResourceSet resourceSet = AutosarUtil.getResourceSet(bothFiles());
        CompositionSwComponentType parking =
            (CompositionSwComponentType) resourceSet.getResources().get(0).getEObject(COMPOSITION);
        List<String> compositions = new ArrayList<>();
        List<String> prototypes = new ArrayList<>();

        // The two lists are filled with the compositions and prototypes passed on the way down to
        // the application.
        AdaptiveApplicationSwComponentType application =
            IdentifierUtil.parseCompositionSwc(compositions, prototypes, parking.getComponents(), parking);

        assertEquals("RadarFusion", application.getShortName());
        assertEquals(List.of("ParkingSystem"), compositions);
        assertEquals(List.of("RadarFusionPrototype"), prototypes);
        // A reverse lookup over the whole resource set finds the prototype typed by the
        // application.
        assertEquals(Set.of(parking.getComponents().get(0)),
            EmfUtil.getReference(SwComponentPrototype.class, application, resourceSet));
    }
}
