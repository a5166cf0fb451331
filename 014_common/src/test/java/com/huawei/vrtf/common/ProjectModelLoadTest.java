package com.huawei.vrtf.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import autosar40.autosartoplevelstructure.AUTOSAR;

import java.util.List;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.junit.jupiter.api.Test;

import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping;
import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingPackage;

/**
 * An element of the project's own EMF models, written in ARXML, loads as its own class, and its
 * reference into the AUTOSAR model resolves.
 */
class ProjectModelLoadTest {
    /**
     * The package must be registered before loading; otherwise the resource set cannot build this
     * class for the element.
     */
    @Test
    void projectModelElementLoadsAsItsClass() throws Exception {
        // As the plug-in's generated_package registration does in the running product.
        DiagnosticRequestFileTransferPortMappingPackage.eINSTANCE.getNsURI();
        String file = getClass().getResource("/arxml/DiagnosticMappings.arxml").getPath();
        ResourceSet resourceSet = AutosarUtil.getResourceSet(List.of(file));

        AUTOSAR root = (AUTOSAR) resourceSet.getResources().get(0).getContents().get(0);
        // Index 1: the mapping is the second element of the first package.
        DiagnosticRequestFileTransferPortMapping mapping = assertInstanceOf(
                DiagnosticRequestFileTransferPortMapping.class, root.getArPackages().get(0).getElements().get(1));
        assertEquals("FileTransferMapping", mapping.getShortName());
        // The reference into the AUTOSAR model is resolved, so the short name of the process
        // design can be read.
        assertEquals("DiagServerDesign", mapping.getProcessDesign().getShortName());
    }
}
