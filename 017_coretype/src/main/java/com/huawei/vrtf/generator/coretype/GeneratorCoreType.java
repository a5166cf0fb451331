/*
 * Generates coretype source files with Acceleo generators run through CodeGenEngine, either for
 * the whole loaded model or for a caller-given set of data types. The no-argument doGenerate
 * passes the model held by ApEntity and the project output code path to GenerateCoretype. The
 * overload checks the set for null, then validates with CoretypeValidator, then places copies of
 * the types in a new package and runs Gen on that package. Both paths log an IOException instead
 * of rethrowing it.
 */
package com.huawei.vrtf.generator.coretype;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;
import autosar40.util.Autosar40Factory;

import com.huawei.vrtf.generator.coretype.main.Gen;
import com.huawei.vrtf.generator.coretype.main.GenerateCoretype;
import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.generator.engine.CodeGenEngine;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.coretype.CoretypeValidator;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Set;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class GeneratorCoreType extends BaseGenerator {
    /**
     * generate coretype according to model
     */
    @Override
    protected void doGenerate() {
        try {
            LogUtil.getLogger().debug("=== Start to Generate Coretype files ===");
            // getCanonicalPath can throw IOException, so a bad output path stops the run before
            // any file is generated and is handled by the catch below.
            LogUtil.getLogger().debug("OutputDir: " + new File(this.outputPath).getCanonicalPath());
            this.generateCodeFile();
            LogUtil.getLogger().debug("=== Generate Coretype files Done ===");
        } catch (IOException e) {
            LogUtil.error("Fail to generate");
            LogUtil.getLogger().error("Fail to generate", e);
        }
    }

    /**
     * generate coretype according to std cpp AUTOSAR ELEMENT
     *
     * @param dataTypes SET OF StdCppImplementationDataType
     * @param outputPath STRING
     */
    public void doGenerate(Set<StdCppImplementationDataType> dataTypes, String outputPath) {
        // An empty set is not rejected here, so it goes on to generation with an empty package.
        if (dataTypes == null) {
            LogUtil.error("input StdCppImplementationDataType set is null");
            return;
        }
        if (!this.validateModule()) {
            return;
        }

        // The new package holds only the given types, so Gen sees nothing else from the model.
        ARPackage aRPackage = Autosar40Factory.eINSTANCE.createARPackage();

        // setARPackage below moves elements into the new package, so the copies are moved and the
        // caller's originals stay in their own packages.
        Collection<StdCppImplementationDataType> stdCppImplementationDataTypes = EcoreUtil.copyAll(dataTypes);
        for (final StdCppImplementationDataType stdCppImplementationDataType : stdCppImplementationDataTypes) {
            stdCppImplementationDataType.setARPackage(aRPackage);
        }
        try {
            final Gen generator = new Gen();
            // The caller's outputPath is used here, not the project output path used by
            // generateCodeFile.
            CodeGenEngine.doGenerate(generator, aRPackage, outputPath);
        } catch (IOException e) {
            LogUtil.error("Fail to generate");
            LogUtil.getLogger().error("Fail to generate", e);
        }
    }

    private void generateCodeFile() throws IOException {
        String outputPath = ProjectInfo.getOutputCodePath();
        GenerateCoretype generator = new GenerateCoretype();
        // Runs the GenerateCoretype templates on the whole loaded model.
        CodeGenEngine.doGenerate(generator, ApEntity.getInstance().getModel(), outputPath);
    }

    @Override
    public boolean validateModule() {
        // When this returns false, the overload of doGenerate returns without generating.
        return doValidate(CoretypeValidator.class);
    }
}
