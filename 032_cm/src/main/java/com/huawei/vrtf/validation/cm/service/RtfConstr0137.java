/*
 * Checks that each service-interface method argument marked optional is covered by TLV data. Some
 * transformation-props mapping that lists the argument's method must name the argument as a TLV
 * argument through one of its TLV data-id definition sets. checkNode reads service interfaces and
 * mapping sets from the single-resource cache and indexes mappings by the methods they list. It
 * then picks the optional arguments with filterValidArgument and reports each argument that no
 * mapping of its method references. doValidate prints one fixed message per report and returns
 * true only when there are none; all state is local to a call.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PortinterfacePackage;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TransformationPropsToServiceInterfaceElementMappingSet;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import org.apache.commons.lang.StringUtils;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr0137 extends AbstractValidatorDisabled implements
        PortinterfacePackage.Literals, SerializationpropertiesPackage.Literals {

    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(resources);
        errors.forEach(ele -> print("When IsOptional of the %s"
                + " under ServiceInterface.Method is set to true, the Method "
                + "or TlvDataIdDefinitionSet corresponding to this Argument "
                + "is not configured in the TransformationPropsToServiceInterfaceElementMapping,"
                + " or the TlvDataIdDefinitionSet configured in the TransformationPropsToServiceInterfaceElementMapping "
                + "does not reference this Argument.", ele.geteObj()));
        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        // getOrDefault with an empty set keeps a missing cache entry from producing null; with no
        // service interfaces there is nothing to check.
        List<ServiceInterface> serviceInterfaces = resultMap.getOrDefault(SERVICE_INTERFACE, new HashSet<>()).stream()
                .filter(ServiceInterface.class::isInstance)
                .map(ServiceInterface.class::cast).collect(Collectors.toList());
        if (serviceInterfaces.isEmpty()) {
            return errorReporterBuilders;
        }

        // Mappings from all sets are flattened into one list before indexing.
        List<TransformationPropsToServiceInterfaceElementMapping> elementMappings =
                resultMap.getOrDefault(TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING_SET, new HashSet<>()).stream()
                        .filter(TransformationPropsToServiceInterfaceElementMappingSet.class::isInstance)
                        .map(TransformationPropsToServiceInterfaceElementMappingSet.class::cast)
                        .flatMap(elementMapping ->
                                elementMapping.getMappings().stream()).collect(Collectors.toList());

        // Maps each method to the set of mappings that list it; a mapping that lists the same
        // method twice is stored once.
        HashMap<ClientServerOperation, Set<TransformationPropsToServiceInterfaceElementMapping>> mappingToMethodMap =
                new HashMap<>();

        elementMappings.forEach(elementMapping -> {
            List<ClientServerOperation> methodOperations = elementMapping.getMethods();
            methodOperations.forEach(method -> {
                if (mappingToMethodMap.containsKey(method)) {
                    mappingToMethodMap.get(method).add(elementMapping);
                } else {
                    Set<TransformationPropsToServiceInterfaceElementMapping> mappings = new HashSet<>();
                    mappings.add(elementMapping);
                    mappingToMethodMap.put(method, mappings);
                }
            });
        });

        // Only arguments that filterValidArgument accepts as optional are checked, so no other
        // argument is ever reported.
        List<ArgumentDataPrototype> trueArgumentDataPrototypes = serviceInterfaces.stream().flatMap(serviceInterface ->
                        serviceInterface.getMethods().stream())
                .flatMap(method -> method.getArguments().stream()).filter(argument ->
                        filterValidArgument(argument)).collect(Collectors.toList());

        for (ArgumentDataPrototype trueArgument : trueArgumentDataPrototypes) {
            // The argument's container is used as the lookup key. An argument whose method no
            // mapping lists skips the inner loop and is reported.
            EObject fatherContainer = trueArgument.eContainer();
            // Set to true once the argument is found among the TLV arguments of a mapping for its
            // method; true here means no report.
            boolean isError = false;
            if (mappingToMethodMap.containsKey(fatherContainer)) {
                for (TransformationPropsToServiceInterfaceElementMapping mapping :
                        mappingToMethodMap.get(fatherContainer)) {
                    // Definitions without a TLV argument are dropped so they add no null to the
                    // set.
                    Set<ArgumentDataPrototype> argumentDataPrototypes =
                            mapping.getTlvDataIdDefinitions().stream().flatMap(definitionSet ->
                                    definitionSet.getTlvDataIdDefinitions().stream())
                                    .map(definition -> definition.getTlvArgument())
                                    .filter(Objects::nonNull).collect(Collectors.toSet());
                    if (argumentDataPrototypes.contains(trueArgument)) {
                        isError = true;
                        // One referencing mapping is enough, so the search stops.
                        break;
                    }
                }
            }

            // Take a method listed by two mappings: if only the second mapping's TLV definitions
            // name the argument, there is no report. If neither mapping names it, the argument
            // gets one report.
            if (!isError) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                        ErrorReporter.builder().reportEObj(trueArgument);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }

        return errorReporterBuilders;
    }

    private boolean filterValidArgument(ArgumentDataPrototype argument) {
        // The same key selects both the Sdg and the Sd inside it.
        String sdgGid = "isOptional";
        AdminData adminData = argument.getAdminData();
        if (adminData == null || adminData.getSdgs().isEmpty()) {
            return false;
        }
        List<Sdg> validSdgs = adminData.getSdgs().stream().filter(ele ->
                sdgGid.equals(ele.getGid())).collect(Collectors.toList());
        // Exactly one Sdg with gid "isOptional" is required; having none, or two or more, makes
        // the argument count as not optional.
        if (validSdgs.isEmpty() || validSdgs.size() > 1) {
            return false;
        }
        Sdg sdg = validSdgs.get(0);
        if (sdg.getSdgContentsType() == null) {
            return false;
        }
        // Any Sd with gid "isOptional" whose value is "true" in any letter case, such as "TRUE",
        // marks the argument optional; "yes" or an empty value does not.
        boolean hasTrueArgument = sdg.getSdgContentsType().getSds().stream().anyMatch(ele -> {
            if (sdgGid.equals(ele.getGid())) {
                String value = ele.getValue();
                // Locale.ROOT keeps the lower-casing independent of the default locale, so the
                // comparison behaves the same on every system.
                if (!StringUtils.isEmpty(value) && "true".equals(value.toLowerCase(Locale.ROOT))) {
                    return true;
                }
            }
            return false;
        });
        if (hasTrueArgument) {
            return true;
        }
        return false;
    }
}
