/*
 * Checks, separately inside each DiagnosticContributionSet, that a data identifier and its data
 * elements are not claimed by different DiagnosticServiceDataIdentifierPortMappings. checkNode
 * reads the contribution sets from the resource cache, and for each set getElement sorts the
 * referenced elements into identifiers, mappings and the identifiers' first data elements.
 * checkDataElementMap, through checkIdentifiers and checkIdentifierMapping, reports mappings that
 * hit an element of an identifier another mapping references. The loop over data elements, through
 * checkDataElementPortMapping, reports identifier-only mappings whose identifier holds an element
 * another mapping references directly. All helpers append to the one builder list that checkNode
 * returns.
 */
package com.huawei.vrtf.validation.dm.diagnostic160;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceDataIdentifierPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticParameter;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * [constr_3049]
 */
@Validate
public class RtfConstr3049 extends AbstractValidatorDisabled
        implements DiagnosticcontributionPackage.Literals, DiagnosticmappingPackage.Literals{
    private static final String WARN_STRING="If a DiagnosticDataIdentifier is referenced by"
            +" a DiagnosticServiceDataIdentifierPortMapping, the DiagnosticDataElement"
            +" of the DiagnosticDataIdentifier cannot be referenced by other DiagnosticServiceDataIdentifierPortMappings."
            +" Similarly, if the DiagnosticDataElement of the DiagnosticDataIdentifier is referenced by "
            +"a DiagnosticServiceDataIdentifierPortMapping, the DiagnosticDataIdentifier cannot be referenced "
            +"by other DiagnosticDataPortMappings.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes, obj ->
                print(WARN_STRING,obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {

        // The cache is keyed by EClass; only the contribution set entry is used here.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> objSet=resultMap.get(DIAGNOSTIC_CONTRIBUTION_SET);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // No contribution set in the cache means there is nothing to compare, so an empty list is
        // returned.
        if (objSet == null) return errorReporterBuilders;

        // Sets whose element list is null are dropped here, so the loop below can iterate
        // getElements without a null check.
        Set<DiagnosticContributionSet> groupSet = objSet.stream().filter(obj -> obj instanceof DiagnosticContributionSet)
                .map(DiagnosticContributionSet.class::cast)
                .filter(set -> set.getElements() != null)
                .collect(Collectors.toSet());
        for (DiagnosticContributionSet group : groupSet) {
            // The three sets are rebuilt for every contribution set, so identifiers and mappings
            // are only compared when they sit in the same set.
            Set<DiagnosticDataIdentifier> iderSets = new HashSet<>();
            Set<DiagnosticServiceDataIdentifierPortMapping> iderMapSets=new HashSet<>();
            Set<DiagnosticDataElement> dataEleMapSets=new HashSet<>();
            EList<DiagnosticCommonElementRefConditional> elements = group.getElements();
            for (DiagnosticCommonElementRefConditional element : elements) {
                DiagnosticCommonElement diagnosticCommonElement = element.getDiagnosticCommonElement();
                if(diagnosticCommonElement!=null) {
                    getElement(iderSets, iderMapSets, diagnosticCommonElement,dataEleMapSets);
                }else{
                    errorReporterBuilders.add(null);
                }
            }

            // Both checks need at least one identifier and one mapping; a set holding only one
            // kind yields no report.
            if (iderSets.size() == 0 || iderMapSets.size() == 0) continue;
            //a 若某映射引用了DID，其他映射不能再引用该DID的DDE
            checkDataElementMap(errorReporterBuilders, iderSets, iderMapSets);
            //b 检查已收集的DDE是否经由映射所引用的DID被引用
            for (DiagnosticDataElement dataEle : dataEleMapSets) {
                // Only data elements that some mapping in this set references directly can
                // conflict, so the others are skipped.
                if (iderMapSets.stream().noneMatch(m -> dataEle.equals(m.getDiagnosticDataElement()))) {
                    continue;
                }
                // Example: identifier X in this set has a first parameter starting with A, mapping
                // M2 refers to A, and mapping M1 refers to X with no data element. The call for M1
                // reports M1, and the call for M2 returns early because M2 has a data element.
                for(DiagnosticServiceDataIdentifierPortMapping portMapping : iderMapSets){
                    checkDataElementPortMapping(errorReporterBuilders, dataEle, portMapping);
                }
            }
        }
        return errorReporterBuilders;
    }

    /**
     * Reports the mapping once for each parameter of its identifier whose first data element
     * equals dataEle, marking the data element feature, so two such parameters give two reports.
     * The identifier here comes from the mapping itself, not from the identifiers collected in the
     * contribution set.
     */
    private static void checkDataElementPortMapping(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            DiagnosticDataElement dataEle, DiagnosticServiceDataIdentifierPortMapping group) {
        //DiagnosticDataIdentifier无值或DiagnosticDataElement有值时，无需检查
        if(group.getDiagnosticDataIdentifier()==null || group.getDiagnosticDataElement()!=null){
            return;
        }
        //当前记录中DiagnosticDataElement无值，DiagnosticDataIdentifier有值
        DiagnosticDataIdentifier diagnosticDataIdentifier = group.getDiagnosticDataIdentifier();
        EList<DiagnosticParameter> dataPs=diagnosticDataIdentifier.getDataElements();
        for(DiagnosticParameter dataPar:dataPs){
            // Only the first data element of each parameter is compared, matching what getElement
            // and checkDataElementMap collect.
            if(!dataPar.getDataElements().isEmpty() && dataPar.getDataElements().get(0).equals(dataEle)){
                errorReporterBuilders.
                        add(errorReporter(group,
                                DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_ELEMENT));
            }
        }
    }

    /**
     * Sorts one referenced element. An identifier goes into iderSets, and the first data element
     * of each of its non-empty parameters goes into dataEleMapSets. A port mapping goes into
     * iderMapSets, and any other element type is ignored.
     */
    private static void getElement(Set<DiagnosticDataIdentifier> iderSets,
            Set<DiagnosticServiceDataIdentifierPortMapping> iderMapSets,
            DiagnosticCommonElement diagnosticCommonElement,Set<DiagnosticDataElement> dataEleMapSets) {
        if(diagnosticCommonElement instanceof DiagnosticDataIdentifier){
            DiagnosticDataIdentifier iderEle=(DiagnosticDataIdentifier) diagnosticCommonElement;
            iderSets.add(iderEle);
            EList<DiagnosticParameter> dataPars=iderEle.getDataElements();
            for(DiagnosticParameter dataPar:dataPars){
                // Parameters without data elements contribute nothing; for the rest only the first
                // entry is kept.
                if(!dataPar.getDataElements().isEmpty()) {
                    dataEleMapSets.add((DiagnosticDataElement)dataPar.getDataElements().get(0));
                }
            }
        }
        if(diagnosticCommonElement instanceof DiagnosticServiceDataIdentifierPortMapping){
            DiagnosticServiceDataIdentifierPortMapping iderEle=
                    (DiagnosticServiceDataIdentifierPortMapping) diagnosticCommonElement;
            iderMapSets.add(iderEle);
        }
    }

    private static void checkDataElementMap(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            Set<DiagnosticDataIdentifier> iderSets,
            Set<DiagnosticServiceDataIdentifierPortMapping> iderMapSets) {
        // Holds the first data element of every parameter of each identifier: parameters P1 -> A
        // and P2 -> B leave the identifier mapped to A and B.
        Map<DiagnosticDataIdentifier,Set<DiagnosticDataElement>> dataEleMap=new HashMap<>();
        for(DiagnosticDataIdentifier ider:iderSets){
            EList<DiagnosticParameter> dataElements = ider.getDataElements();
            for(DiagnosticParameter dataPar:dataElements){
                if(dataPar.getDataElements().isEmpty()) {
                    continue;
                }
                DiagnosticDataElement dataElement=(DiagnosticDataElement)dataPar.getDataElements().get(0);
                dataEleMap.computeIfAbsent(ider, key -> new HashSet<>()).add(dataElement);
            }
        }

        // The map is complete before any check runs, so checkIdentifierMapping can look up the
        // elements of every identifier.
        for(DiagnosticDataIdentifier ider : iderSets){
            checkIdentifiers(errorReporterBuilders, iderMapSets, dataEleMap, ider);
        }
    }

    /**
     * Tries every mapping in the set against one identifier; checkIdentifierMapping ignores
     * mappings that reference another identifier or none.
     */
    private static void checkIdentifiers(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            Set<DiagnosticServiceDataIdentifierPortMapping> iderMapSets,
            Map<DiagnosticDataIdentifier, Set<DiagnosticDataElement>> dataEleMap, DiagnosticDataIdentifier ider) {
        for(DiagnosticServiceDataIdentifierPortMapping group:iderMapSets){
            checkIdentifierMapping(errorReporterBuilders, iderMapSets, dataEleMap, ider, group);
        }
    }

    /**
     * For a mapping that references this identifier, reports every other mapping in the set whose
     * data element is one of the identifier's data elements, marking both mappings on the identifier
     * feature.
     */
    private static void checkIdentifierMapping(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            Set<DiagnosticServiceDataIdentifierPortMapping> iderMapSets,
            Map<DiagnosticDataIdentifier, Set<DiagnosticDataElement>> dataEleMap, DiagnosticDataIdentifier ider,
            DiagnosticServiceDataIdentifierPortMapping group) {
        DiagnosticDataIdentifier diagnosticDataIdentifier=group.getDiagnosticDataIdentifier();
        // Mappings referencing another identifier, or none, are handled by other calls.
        if(!ider.equals(diagnosticDataIdentifier)){
            return;
        }

        for(DiagnosticServiceDataIdentifierPortMapping ele:iderMapSets){
            // A mapping is not compared with itself.
            if(group.equals(ele)){
                continue;
            }
            DiagnosticDataElement diagnosticDataElement=ele.getDiagnosticDataElement();
            Set<DiagnosticDataElement> iderDataEle=dataEleMap.get(ider);
            // Example: identifier X has parameters leading to A and B, M1 refers to X, and M2
            // refers to A, so M2 and then M1 are reported. If M3 also refers to B, M1 is reported
            // again, once per conflicting mapping.
            if(iderDataEle != null && iderDataEle.contains(diagnosticDataElement)){
                errorReporterBuilders.
                        add(errorReporter(ele,
                                DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
                errorReporterBuilders.
                        add(errorReporter(group,
                                DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
            }
        }
    }
}
