package com.huawei.mdc.generator.diag;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import com.huawei.mdc.generator.config.util.impl.AutosarModelLoaderImpl;

import java.io.File;
import java.util.List;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

class ScratchTest {
    @Test
    void dump() throws Exception {
        ResourceSet rs = new AutosarModelLoaderImpl().load(List.of(new File("src/test/resources/arxml/BodyDiagnostics.arxml")));
        System.out.println("RESOURCES " + rs.getResources().size());
        EcoreUtil.getAllContents(rs, false).forEachRemaining(o -> {
            if (o instanceof SoftwareCluster) {
                System.out.println("CLUSTER " + o + " " + ((SoftwareCluster) o).getModuleInstantiations());
            }
        });
    }
}
