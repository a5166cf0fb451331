/*
 * Checks the byte layout of each DiagnosticDataIdentifier listed by some
 * DiagnosticDataIdentifierSet. checkNode collects the identifiers of all sets from the resource
 * cache and passes each listed identifier that has parameters to checkIsHave. checkIsHave walks
 * the parameters in order and requires each bitOffset to start where the previous parameter ended,
 * rounded up to a byte. When that walk finishes and didSize is set, checkDidSize compares didSize
 * with the end of the last parameter in bytes. Reports go on the offending parameter's bitOffset
 * or on the identifier's didSize.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.commonstructure.basetypes.BaseTypeDirectDefinition;
import autosar40.commonstructure.basetypes.SwBaseType;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsConditional;
import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticParameter;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticDataIdentifierSet;
import autosar40.util.Autosar40Package;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Validator Constr_1552 implementation
 */
@Validate
public class Constr1552
    extends AbstractValidatorDisabled
    implements
        CommondiagnosticsPackage.Literals 
{
    private static final String WARN_STRING =
        "If DiagnosticDataIdentifier is referenced by DiagnosticDataIdentifierSet, "
            + "there is no interval between DiagnosticParameters in DiagnosticDataIdentifier "
            + "and there should be no empty character after DiagnosticDataIdentifier, that is, the bitOffset "
            + "interval of two adjacent DiagnosticParameters. The value must be the same as the size "
            + "of the previous DiagnosticParameter. If didSize is configured, the value of didSize must be "
            + "the same as the size of the entire DiagnosticDataIdentifier.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes, objc -> this.print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        if (resultMap.isEmpty()) { 
            return builders;
        }
        Set<EObject> dataIdentifications = resultMap.get(DIAGNOSTIC_DATA_IDENTIFIER);
        // DiagnosticDataIdentifierSet has no literal among the implemented interface, so its
        // EClass is looked up from the Java class.
        Set<EObject> set = resultMap.get(Autosar40Package.eINSTANCE.getEClass(DiagnosticDataIdentifierSet.class));
        // Without identifiers or without sets there is nothing to match, so the empty list is
        // returned.
        if (dataIdentifications == null || set == null) {
            return builders;
        }
        List<DiagnosticDataIdentifier> dataIdentifiers = new ArrayList<>();
        set.forEach(item -> {
            if (item instanceof DiagnosticDataIdentifierSet) {
                DiagnosticDataIdentifierSet dataIdentifierSet = (DiagnosticDataIdentifierSet) item;
                dataIdentifiers.addAll(dataIdentifierSet.getDataIdentifiers());
            }
        });
        dataIdentifications.stream().filter(obj -> obj instanceof DiagnosticDataIdentifier).map(DiagnosticDataIdentifier.class::cast).forEach(ele -> {
            // Identifiers that are in no set, or that have no parameters, are not checked.
            Boolean isHave = dataIdentifiers.contains(ele);
            List<DiagnosticParameter> dataList = ele.getDataElements();
            if (isHave && !dataList.isEmpty()) {
                checkIsHave(builders, ele, dataList);
            }
        });
        return builders;
    }

    /**
     * subSize holds the bit position where the previous parameter ended. The walk stops without a
     * report on a parameter whose offset is not byte aligned, or whose first data element, base
     * type or base type size is missing. In those cases didSize is not checked.
     */
    private static void checkIsHave(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, DiagnosticDataIdentifier ele, List<DiagnosticParameter> dataList) {
        Long subSize = 0L;
        for (int i = 0; i < dataList.size(); i++) {
            DiagnosticParameter parameter = dataList.get(i);

            // A parameter with no bitOffset is skipped and leaves subSize unchanged, so the next
            // offset is compared with the end of the parameter before it.
            if (!parameter.isSetBitOffset()) {
                continue;
            }
            if (parameter.getBitOffset() % 8 != 0) {
                return;
            }
            Long intValue = dataList.get(i).getBitOffset();
            // round the end of the previous parameter up to the next byte boundary
            subSize = subSize % 8 == 0 ? subSize : subSize / 8 * 8 + 8;
            // The first parameter is not compared. Example: a parameter at offset 0 with a 12-bit
            // type ends at 12, which rounds to 16, so the next bitOffset must be 16; an offset of
            // 24 is reported and ends the walk.
            if (i != 0 && !subSize.equals(intValue)) {
                errorReporterBuilders.add(errorReporter(parameter, DIAGNOSTIC_PARAMETER__BIT_OFFSET));
                return;
            }
            DiagnosticDataElement element = null;
            if (!dataList.get(i).getDataElements().isEmpty()) {
                element = dataList.get(i).getDataElements().get(0);
            }
            if (element == null) {
                return;
            }
            // An unset maxNumberOfElements, or one of 1 or less, counts as a single element.
            Long maxNumber = 1L;
            if (element.isSetMaxNumberOfElements()) {
                maxNumber = element.getMaxNumberOfElements() > 1 ? element.getMaxNumberOfElements() : maxNumber;
            }
            SwBaseType baseType = null;
            if (null != element.getSwDataDefProps() && !element.getSwDataDefProps().getSwDataDefPropsVariants().isEmpty()) {
                // Only the first variant of the data definition properties supplies the base type.
                baseType = ((SwDataDefPropsConditional) element.getSwDataDefProps()
                    .getSwDataDefPropsVariants().get(0)).getBaseType();
            }
            if (baseType == null || !(baseType.getBaseTypeDefinition() instanceof BaseTypeDirectDefinition)) {
                return;
            }
            BaseTypeDirectDefinition baseTypeDirectDefinition = (BaseTypeDirectDefinition) baseType.getBaseTypeDefinition();
            boolean isTypeSize = baseTypeDirectDefinition.isSetBaseTypeSize();
            if (!isTypeSize) {
                return;
            }
            Long size = baseTypeDirectDefinition.getBaseTypeSize();
            // This is the end of this parameter in bits: offset 16 with an 8-bit type and
            // maxNumberOfElements 3 gives 40.
            subSize = intValue + size * maxNumber;
        }
        // The last parameter is taken even if it had no bitOffset. checkDidSize then reports it,
        // because isError stays true.
        DiagnosticParameter lastParameter = dataList.get(dataList.size() - 1);
        if (!ele.isSetDidSize()) {
            return;
        }
        checkDidSize(errorReporterBuilders, ele, lastParameter);
    }

    /**
     * Starts from an error and clears it only when the last parameter's end, rounded up to whole
     * bytes, equals didSize. A missing bitOffset or data element, or an unset base type size,
     * therefore gets a report. A non-aligned offset, missing properties or a non-direct base type
     * return without one.
     */
    private static void checkDidSize(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, DiagnosticDataIdentifier ele, DiagnosticParameter lastParameter) {
        if (!ele.isSetDidSize()) {
            return;
        }
        boolean isError = true;
        Long intValue = ele.getDidSize();
        if (lastParameter.isSetBitOffset() && !lastParameter.getDataElements().isEmpty() && lastParameter.getDataElements().get(0) != null) {
            if (lastParameter.getBitOffset() % 8 != 0) {
                return;
            }
            DiagnosticDataElement lasElement = lastParameter.getDataElements().get(0);
            Long maxNumber = 1L;
            if (lasElement.isSetMaxNumberOfElements()) {
                maxNumber = lasElement.getMaxNumberOfElements() > 1 ? lasElement.getMaxNumberOfElements() : maxNumber;
            }
            if (lasElement.getSwDataDefProps() == null || lasElement.getSwDataDefProps().getSwDataDefPropsVariants().isEmpty()) {
                return;
            }
            SwBaseType baseType = ((SwDataDefPropsConditional) lasElement.getSwDataDefProps()
                .getSwDataDefPropsVariants().get(0)).getBaseType();
            if (baseType == null || !(baseType.getBaseTypeDefinition() instanceof BaseTypeDirectDefinition)) {
                return;
            }
            BaseTypeDirectDefinition baseTypeDirectDefinition = (BaseTypeDirectDefinition) baseType.getBaseTypeDefinition();
            boolean isTypeSize = baseTypeDirectDefinition.isSetBaseTypeSize();
            Long lastBit = lastParameter.getBitOffset();
            if (isTypeSize) {
                Long size = baseTypeDirectDefinition.getBaseTypeSize();
                long lastSub = lastBit + size * maxNumber;
                // total size in bytes, rounded up
                long last = lastSub % 8 > 0 ? (lastSub / 8) + 1 : lastSub / 8;
                // Example: a last offset of 16 with an 8-bit type and one element gives 24 bits,
                // which is 3 bytes, so didSize 3 passes. An end of 20 bits also rounds up to 3
                // bytes.
                if (last == intValue) {
                    isError = false;
                }
            }
        }
        if (isError) {
            errorReporterBuilders.add(errorReporter(ele, CommondiagnosticsPackage.Literals.DIAGNOSTIC_DATA_IDENTIFIER__DID_SIZE));
        }
    }
}
