/*
 * Reports each signal-based field mapping that has no notifier signal triggering while its root
 * data prototype is a Field whose SOME/IP field deployment uses a SIGNAL_BASED notifier. checkNode
 * reads both element kinds from one resource cache and fills two static sets in order. parseFields
 * collects the qualifying Fields, the mapping pass collects field mappings that lack a notifier
 * triggering but have a complete reference chain, and checkField intersects the two. The sets are
 * class-wide and shared by every instance. They are cleared at the start of each run that gets
 * past the early return, so checkField must only follow both passes of the same run.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.general.PortInterfaceElementInImplementationDatatypeRef;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SerializationTechnologyEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMappingSet;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedFieldToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalbasedcommunicationPackage;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.constant.Messages;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * [constr_3553] If a SOME/IP field deployment refers to a Field whose notifier is serialized signal based,
 * every signal based field mapping of that Field shall reference a Notifier Signal Triggering.
 */
@Validate
public class Constr3553 extends AbstractValidatorDisabled
        implements ServiceinterfacedeploymentPackage.Literals, SignalbasedcommunicationPackage.Literals {
    /**
     * Insertion order is kept, so reports come out in the order the mappings were met; the same
     * mapping object is held, and reported, at most once.
     */
    private static Set<SignalBasedFieldToISignalTriggeringMapping> signalBasedFieldToISignalTriggeringMappingSet =
            new LinkedHashSet<>();

    /**
     * Holds Fields whose deployment notifier is SIGNAL_BASED. checkField compares them against
     * root data prototypes, so a match needs the root to be the very same Field object.
     */
    private static Set<Field> fieldSet = new HashSet<>();

    /**
     * Prints the message once per report and returns true only when checkNode found nothing.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print(Messages.CONSTR_3553));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> someipServiceInterfaceDeployments = resultMap.get(SOMEIP_SERVICE_INTERFACE_DEPLOYMENT);
        Set<EObject> signalBasedFieldToISignalTriggeringMappingSets =
                resultMap.get(SERVICE_INSTANCE_TO_SIGNAL_MAPPING_SET);

        // If either element kind is absent, no mapping can match, so the empty list is returned
        // before the static sets are cleared; they keep the previous run's contents until the next
        // full run.
        if (someipServiceInterfaceDeployments == null || signalBasedFieldToISignalTriggeringMappingSets == null) {
            return Collections.emptyList();
        }

        // Clearing here keeps results from an earlier run on other resources out of this one.
        signalBasedFieldToISignalTriggeringMappingSet.clear();
        fieldSet.clear();

        // parseFields must run before checkField, which only tests membership in fieldSet.
        parseFields(someipServiceInterfaceDeployments);

        toParseSignalBasedFieldToISignalTriggeringMappings(signalBasedFieldToISignalTriggeringMappingSets);

        return checkField();
    }

    private static void parseFields(Set<EObject> someipServiceInterfaceDeployments) {
        for (EObject someipServiceInterfaceDeployment : someipServiceInterfaceDeployments) {
            if (!(someipServiceInterfaceDeployment instanceof SomeipServiceInterfaceDeployment)) {
                continue;
            }
            EList<ServiceFieldDeployment> fieldDeployments =
                    ((SomeipServiceInterfaceDeployment) someipServiceInterfaceDeployment).getFieldDeployments();
            for (ServiceFieldDeployment serviceFieldDeployment : fieldDeployments) {
                // Non-SOME/IP field deployments are skipped. Field deployments without a Field or
                // without a notifier also add nothing.
                if (!(serviceFieldDeployment instanceof SomeipFieldDeployment)) {
                    continue;
                }
                SomeipFieldDeployment fieldDeployment = (SomeipFieldDeployment) serviceFieldDeployment;
                Field field = fieldDeployment.getField();
                if (field == null) {
                    continue;
                }

                SomeipEventDeployment notifier = fieldDeployment.getNotifier();
                // A Field whose notifier uses another serializer needs no notifier triggering, so
                // it is left out.
                if (notifier == null || notifier.getSerializer() != SerializationTechnologyEnum.SIGNAL_BASED) {
                    continue;
                }

                fieldSet.add(field);
            }
        }
    }

    private static void toParseSignalBasedFieldToISignalTriggeringMappings(
            Set<EObject> signalBasedFieldToISignalTriggeringMappingSets) {
        for (EObject eObject : signalBasedFieldToISignalTriggeringMappingSets) {
            if (!(eObject instanceof ServiceInstanceToSignalMappingSet)) {
                continue;
            }
            EList<ServiceInstanceToSignalMapping> serviceInstanceToSignalMappings =
                    ((ServiceInstanceToSignalMappingSet) eObject).getServiceInstanceToSignalMappings();
            for (ServiceInstanceToSignalMapping serviceInstanceToSignalMapping : serviceInstanceToSignalMappings) {
                EList<SignalBasedFieldToISignalTriggeringMapping> fieldMappings =
                        serviceInstanceToSignalMapping.getFieldMappings();
                for (SignalBasedFieldToISignalTriggeringMapping signalBasedFieldToISignalTriggeringMapping : fieldMappings) {
                    parseSignalBasedFieldToISignalTriggeringMapping(signalBasedFieldToISignalTriggeringMapping);
                }
            }
        }
    }

    private static void parseSignalBasedFieldToISignalTriggeringMapping(
            SignalBasedFieldToISignalTriggeringMapping signalBasedFieldToISignalTriggeringMapping) {
        // A mapping that already references a notifier triggering meets the rule and is not
        // collected.
        if (signalBasedFieldToISignalTriggeringMapping.getNotifierSignalTriggering() != null) {
            return;
        }

        // The whole chain down to the root data prototype is checked here, because checkField
        // dereferences it without further null checks.
        DataPrototypeInServiceInterfaceRef dataPrototypeInServiceInterfaceRef = signalBasedFieldToISignalTriggeringMapping.getDataPrototypeInServiceInterfaceRef();
        if (dataPrototypeInServiceInterfaceRef == null) {
            return;
        }
        PortInterfaceElementInImplementationDatatypeRef elementInImplDatatype = dataPrototypeInServiceInterfaceRef.getElementInImplDatatype();
        if (elementInImplDatatype == null) {
            return;
        }
        AutosarDataPrototype rootDataPrototype = elementInImplDatatype.getRootDataPrototype();
        if (rootDataPrototype == null) {
            return;
        }

        signalBasedFieldToISignalTriggeringMappingSet.add(signalBasedFieldToISignalTriggeringMapping);
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkField() {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Worked example: a Field F has a SIGNAL_BASED notifier and two field mappings rooted at
        // F, one with a notifier triggering and one without. Only the second was collected, so one
        // report results, naming the notifier-triggering feature.
        for (SignalBasedFieldToISignalTriggeringMapping signalBasedFieldToISignalTriggeringMapping : signalBasedFieldToISignalTriggeringMappingSet) {
            if (fieldSet.contains(signalBasedFieldToISignalTriggeringMapping.getDataPrototypeInServiceInterfaceRef().getElementInImplDatatype().getRootDataPrototype())) {
                errorReporterBuilders.add(ErrorReporter.builder().reportEObj(signalBasedFieldToISignalTriggeringMapping).reportFailedEStructuralFeatures(SIGNAL_BASED_FIELD_TO_ISIGNAL_TRIGGERING_MAPPING__NOTIFIER_SIGNAL_TRIGGERING));
            }
        }
        return errorReporterBuilders;
    }
}
