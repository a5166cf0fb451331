package com.huawei.vrtf.metamodel.resource.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelFactory;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;
import com.huawei.vrtf.metamodel.resource.utils.MetaModelAPUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The IAM hxml jobs write split hxml files (023 IamJsonUtil.saveHxmlFile) and read them back one
 * resource set per file (readHxmlFile), resolving references between files afterwards.
 */
class AdaptiveXMLResourceTest {
    @TempDir
    Path dir;

    @Test
    void hxmlFilesSavedAndLoadedBackKeepTheirModelsAndReferences() throws IOException {
        MetaModelFactory factory = MetaModelFactory.eINSTANCE;
        // Node goes into its own file and App and Worker into another, so App's reference covers
        // both a target in the same file and one in the other file.
        UserDefinedModel node = model("Node", "AccessControl");
        UserDefinedModel worker = model("Worker", "Process");
        UserDefinedModel app = model("App", "Process");
        UserDefinedParameter processRef = factory.createUserDefinedParameter();
        processRef.setId("ServerDdsIAM.process");
        processRef.setClassifier("Process");
        // The order Worker then Node is kept in the written attribute and in the loaded list.
        processRef.getRef().addAll(Arrays.asList(worker, node));
        app.getUserDefinedParameter().add(processRef);

        ResourceSet saveSet = new ResourceSetImpl();
        // Without this mapping createResource finds no factory for ".hxml".
        saveSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("hxml", new AdaptiveXMLResourceFactoryImpl());
        save(saveSet, "Node.hxml", node);
        // App is saved before Worker, so its reference to Worker points forward in the file.
        save(saveSet, "process.hxml", app, worker);

        String process = Files.readString(dir.resolve("process.hxml"));
        assertTrue(process.contains("<USER-DEFINED-MODELS"), process);
        assertTrue(process.contains("SHORT-NAME=\"App\""), process);
        assertTrue(process.contains("REF=\"/Worker;/Node\""), process);

        List<Resource> resources = new ArrayList<>();
        for (String file : Arrays.asList("Node.hxml", "process.hxml")) {
            // A separate set per file, as readHxmlFile uses, so the loader alone cannot reach the
            // other file.
            ResourceSet loadSet = new ResourceSetImpl();
            loadSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("hxml", new AdaptiveXMLResourceFactoryImpl());
            resources.add(loadSet.getResource(URI.createFileURI(dir.resolve(file).toString()), true));
        }
        UserDefinedModels loaded = (UserDefinedModels) resources.get(1).getContents().get(0);
        UserDefinedModel loadedApp = loaded.getUserDefinedModel().get(0);
        assertEquals("App", loadedApp.getShortName());
        assertEquals("Process", loadedApp.getClassifier());
        UserDefinedParameter loadedRef = loadedApp.getUserDefinedParameter().get(0);
        assertEquals("ServerDdsIAM.process", loadedRef.getId());

        // Loading turns each reference into a placeholder holding its path (a target that comes
        // later in its file or lies in another file is not there yet); MetaModelAPUtil then finds
        // the models among those of all files, as 022 MetaModelUtil.resolveAll does.
        UserDefinedModel toWorker = loadedRef.getRef().get(0);
        UserDefinedModel toNode = loadedRef.getRef().get(1);
        // A target in the same file and a target in the other file get different placeholder
        // forms; both must resolve below.
        assertEquals("__Process__;Worker", toWorker.getProxyUri());
        assertEquals("Node", toNode.getProxyUri());
        Map<String, List<UserDefinedModel>> models = new HashMap<>();
        // Collects the models of all loaded resources into the map that getResolved searches.
        MetaModelAPUtil.resolveInit(resources, models, new ArrayList<>());
        UserDefinedModels nodeFile = (UserDefinedModels) resources.get(0).getContents().get(0);
        // Index 1 is Worker, because App was saved first.
        assertSame(loaded.getUserDefinedModel().get(1), MetaModelAPUtil.getResolved(models, toWorker));
        assertSame(nodeFile.getUserDefinedModel().get(0), MetaModelAPUtil.getResolved(models, toNode));
    }

    private UserDefinedModel model(String shortName, String classifier) {
        UserDefinedModel model = MetaModelFactory.eINSTANCE.createUserDefinedModel();
        model.setShortName(shortName);
        model.setClassifier(classifier);
        return model;
    }

    /**
     * One UserDefinedModels root per file holds the models in the given order.
     */
    private void save(ResourceSet resourceSet, String fileName, UserDefinedModel... models) throws IOException {
        Resource resource = resourceSet.createResource(URI.createFileURI(dir.resolve(fileName).toString()));
        UserDefinedModels fileModel = MetaModelFactory.eINSTANCE.createUserDefinedModels();
        fileModel.getUserDefinedModel().addAll(Arrays.asList(models));
        resource.getContents().add(fileModel);
        resource.save(Collections.emptyMap());
    }
}
