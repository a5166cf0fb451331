package com.huawei.vrtf.validation.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.swcomponent.composition.CompositionPackage;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;

import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.junit.jupiter.api.Test;

class ResourceCacheUtilTest {
    @Test
    void findsThePackagedElementsOfEachClassInAllFiles() throws Exception {
        // This reuses the two-file load of ProxyValidatorTest, so the lookup must find elements in
        // both files.
        ResourceSet resourceSet = ProxyValidatorTest.load();

        Set<AdaptiveApplicationSwComponentType> applications = ResourceCacheUtil.getElementsOfResources(
            resourceSet.getResources(), ApplicationstructurePackage.Literals.ADAPTIVE_APPLICATION_SW_COMPONENT_TYPE,
            AdaptiveApplicationSwComponentType.class);
        Set<CompositionSwComponentType> compositions = ResourceCacheUtil.getElementsOfResources(
            resourceSet.getResources(), CompositionPackage.Literals.COMPOSITION_SW_COMPONENT_TYPE,
            CompositionSwComponentType.class);

        // The applications come from Applications.arxml and the composition from
        // DrivingComposition.arxml, so all files are searched.
        assertEquals(Set.of("RadarFusion", "LaneAssist"),
            applications.stream().map(AdaptiveApplicationSwComponentType::getShortName).collect(Collectors.toSet()));
        assertEquals(Set.of("Driving"),
            compositions.stream().map(CompositionSwComponentType::getShortName).collect(Collectors.toSet()));
    }

    @Test
    void elementsBelowPackagedOnesOnlyOnRequest() throws Exception {
        ResourceSet resourceSet = ProxyValidatorTest.load();

        // Prototypes sit inside a composition rather than directly in a package, so the default
        // lookup finds none of them.
        assertTrue(ResourceCacheUtil.getElementsOfResources(resourceSet.getResources(),
            CompositionPackage.Literals.SW_COMPONENT_PROTOTYPE, SwComponentPrototype.class).isEmpty());
        // With true the cache also holds nested elements and finds both prototypes of the Driving
        // composition.
        assertEquals(2, ResourceCacheUtil.getSingleResourceCache(resourceSet.getResources(), true)
            .get(CompositionPackage.Literals.SW_COMPONENT_PROTOTYPE).size());
    }
}
