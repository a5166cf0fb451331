package com.huawei.vrtf.validation.em;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.adaptiveplatform.executionmanifest.CommandLineOptionKindEnum;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.StartupOption;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.validation.annotation.AnnotationParserUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

/**
 * Runs EM rules on a machine (CentralComputer.arxml) and a process mapped to it
 * (RadarFusionProcess.arxml), which break none of them; each other file breaks one rule.
 * A rule is taken the way AnnotationParserUtil takes it: marked @Validate, made through its public
 * no-arg constructor. The EM rules start disabled and their doValidate accepts every object, so
 * their findings come from checkNode, run here on every object and on the resources, as
 * BaseValidator runs a registered suite.
 */
class EmRulesTest {
    private static final String MACHINE = "CentralComputer.arxml";

    private static final String PROCESS = "RadarFusionProcess.arxml";

    /**
     * Each name is resolved under /arxml/ on the test classpath; a missing file makes getResource
     * return null, and toURI then throws a NullPointerException.
     */
    private static ResourceSet load(String... names) throws Exception {
        List<String> files = new ArrayList<>();
        for (String name : names) {
            files.add(new File(EmRulesTest.class.getResource("/arxml/" + name).toURI()).getPath());
        }
        // All files go into one resource set, so references from one file into another can
        // resolve.
        return AutosarUtil.getResourceSet(files);
    }

    private static List<ErrorReporter.ErrorReporterBuilder> findings(Class<?> rule, String... names)
        throws Exception {
        // Only classes marked @Validate are taken, and the rule needs a public no-arg constructor
        // or getConstructor throws.
        assertTrue(AnnotationParserUtil.checkValidateAnnotation(rule));
        AbstractValidator validator = (AbstractValidator) rule.getConstructor().newInstance();
        ResourceSet resourceSet = load(names);
        List<ErrorReporter.ErrorReporterBuilder> result = new ArrayList<>();
        for (Resource resource : resourceSet.getResources()) {
            // With proxy resolution on, references into the other file are followed while walking.
            for (Iterator<EObject> it = EcoreUtil.getAllContents(resource, true); it.hasNext();) {
                result.addAll(validator.checkNode(it.next()));
            }
        }
        // A second pass on the whole resource list serves rules that judge the model as a whole
        // rather than single objects.
        result.addAll(validator.checkNode(resourceSet.getResources()));
        return result;
    }

    @Test
    void theProcessFileRefersIntoTheMachineFileWithoutDanglingReferences() throws Exception {
        // An empty result means every cross-file reference from the process file resolved into the
        // machine file.
        assertTrue(EcoreUtil.ProxyCrossReferencer.find(load(MACHINE, PROCESS)).isEmpty());
    }

    @Test
    void machineStateFunctionGroupNeedsOffStartupShutdownAndRestart() throws Exception {
        assertTrue(findings(Constr1687.class, MACHINE, PROCESS).isEmpty());

        // Only the machine file is swapped for a broken one, so any finding comes from it.
        List<ErrorReporter.ErrorReporterBuilder> found =
            findings(Constr1687.class, "MachineStateWithoutRestart.arxml", PROCESS);
        assertEquals(1, found.size());
        assertEquals("MachineState", ((ModeDeclarationGroupPrototype) found.get(0).geteObj()).getShortName());
    }

    @Test
    void processHasAtMostOneStateDependentStartupConfig() throws Exception {
        assertTrue(findings(RtfConstr1012.class, MACHINE, PROCESS).isEmpty());

        List<ErrorReporter.ErrorReporterBuilder> found =
            findings(RtfConstr1012.class, MACHINE, "ProcessWithTwoStartupConfigs.arxml");
        assertEquals(1, found.size());
        assertEquals("RadarFusionProcess", ((Process) found.get(0).geteObj()).getShortName());
    }

    @Test
    void longFormStartupOptionNeedsAnOptionName() throws Exception {
        assertTrue(findings(Constr1498.class, MACHINE, PROCESS).isEmpty());

        List<ErrorReporter.ErrorReporterBuilder> found =
            findings(Constr1498.class, MACHINE, "LongOptionWithoutName.arxml");
        assertEquals(1, found.size());
        StartupOption option = (StartupOption) found.get(0).geteObj();
        assertSame(CommandLineOptionKindEnum.COMMAND_LINE_LONG_FORM, option.getOptionKind());
        // The finding names the missing field by its display label.
        assertEquals(List.of("Option Name"), found.get(0).getFields());
    }

    @Test
    void runningAndTerminatedConflictOnlyWhenBothAreStatesOfOneProcess() throws Exception {
        List<ErrorReporter.ErrorReporterBuilder> found =
            findings(RtfConstr1010.class, MACHINE, "ProcessesDependingOnProcessStates.arxml");
        assertEquals(2, found.size());
        for (ErrorReporter.ErrorReporterBuilder error : found) {
            // Both flagged objects sit three containers below PlannerProcess.
            assertEquals("PlannerProcess", ((Process) error.geteObj().eContainer().eContainer().eContainer())
                .getShortName());
        }
    }

    @Test
    void disabledRulesPassWhenRunThroughTheAnnotationParser() throws Exception {
        ResourceSet broken = load("MachineStateWithoutRestart.arxml", "ProcessWithTwoStartupConfigs.arxml");

        // The broken files still pass because these rules start disabled.
        assertTrue(AnnotationParserUtil.validate(Constr1687.class, broken));
        assertTrue(AnnotationParserUtil.validate(RtfConstr1012.class, broken));
    }
}
