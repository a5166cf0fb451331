/*
 * Validates the scales of every TEXTTABLE compu method across a set of resources. checkNode takes
 * the compu methods from ResourceCacheUtil's per-EClass cache and follows each method's
 * internal-to-physical content when it is a CompuScales. It hands every scale to forEachScale.
 * forEachScale collects field labels and failed features for an empty text constant and for
 * mismatched or half-set limits, then emits one report per failing scale that carries all of them.
 */
package com.huawei.vrtf.validation.coretype;

import autosar40.swcomponent.datatype.computationmethod.Compu;
import autosar40.swcomponent.datatype.computationmethod.CompuConst;
import autosar40.swcomponent.datatype.computationmethod.CompuConstTextContent;
import autosar40.swcomponent.datatype.computationmethod.CompuMethod;
import autosar40.swcomponent.datatype.computationmethod.CompuScale;
import autosar40.swcomponent.datatype.computationmethod.CompuScaleConstantContents;
import autosar40.swcomponent.datatype.computationmethod.CompuScales;
import autosar40.swcomponent.datatype.computationmethod.ComputationmethodPackage;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

public class RtfConstr0027 extends AbstractValidatorDisabled implements ComputationmethodPackage.Literals {
    @Override
    public boolean doValidate(Collection<Resource> resources) {
        return RtfConstrUtil.getInstance().doValidate(functionRes,
                obj -> print("For the Compu Method element whose Category attribute value is TEXTTABLE, CompuScale.upperLimit and CompuScale.lowerLimit attributes of the Compu Method aggregation attribute shall be both configured or neither of them is configured. If they are both configured, their values shall be the same.",
                        obj), this.getClass());
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final Collection<Resource> functionRes) {
        final Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(functionRes);
        final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The lookup can return null, which means there are no compu methods to check and the
        // result is an empty list.
        final Set<EObject> allCompuMethods = resultMap.get(COMPU_METHOD);
        if (allCompuMethods == null) {
            return errorReporterBuilders;
        }
        allCompuMethods.stream()
                .filter(CompuMethod.class::isInstance)
                .map(CompuMethod.class::cast)
                .filter(it -> "TEXTTABLE".equals(it.getCategory()))
                .flatMap(it -> {
                    // Methods without an internal-to-physical compu, or whose content is not a
                    // CompuScales, contribute no scales and therefore no report.
                    Optional<CompuScales> optional = Optional.ofNullable(it)
                            .map(CompuMethod::getCompuInternalToPhys)
                            .map(Compu::getCompuContent)
                            .filter(CompuScales.class::isInstance)
                            .map(CompuScales.class::cast);
                    if (optional.isPresent()) {
                        return optional.get().getCompuScales().stream();
                    } else {
                        return Stream.empty();
                    }
                }).forEach(scale -> forEachScale(errorReporterBuilders, scale));
        return errorReporterBuilders;
    }

    private static void forEachScale(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                     CompuScale scale) {
        // Features are collected in order: the text-constant value first, then the lower and upper
        // limits, which are always added as a pair.
        final LinkedList<EStructuralFeature> errorFeatures = new LinkedList<>();
        List<String> errorFileds = new ArrayList<>();
        // Reaches the text value only when the scale content is constant and its constant holds
        // text content; any other shape leaves the Optional empty and skips this check.
        Optional<CompuConstTextContent> optional = Optional.ofNullable(scale.getCompuScaleContents())
                .filter(CompuScaleConstantContents.class::isInstance)
                .map(CompuScaleConstantContents.class::cast)
                .map(CompuScaleConstantContents::getCompuConst)
                .map(CompuConst::getCompuConstContentType)
                .filter(CompuConstTextContent.class::isInstance)
                .map(CompuConstTextContent.class::cast);
        // Only an exact empty string fails; a null vt passes.
        if (optional.isPresent() && Objects.equals("", optional.get().getVt())) {
            errorFileds.add("Compu Const");
            errorFeatures.add(COMPU_CONST_TEXT_CONTENT__VT);
        }

        // When both limits are set, their mixed texts must be equal under Objects.equals, so two
        // null texts count as equal. Example: upper "3" and lower "3" pass, while upper "5" and
        // lower "3" add Limitation with both limit features.
        if (scale.getUpperLimit() != null && scale.getLowerLimit() != null) {
            if (!Objects.equals(scale.getUpperLimit().getMixedText(), scale.getLowerLimit().getMixedText())) {
                errorFileds.add("Limitation");
                errorFeatures.add(COMPU_SCALE__LOWER_LIMIT);
                errorFeatures.add(COMPU_SCALE__UPPER_LIMIT);
            }
        } else if (scale.getUpperLimit() != null) {
            errorFileds.add("Limitation");
            errorFeatures.add(COMPU_SCALE__LOWER_LIMIT);
            errorFeatures.add(COMPU_SCALE__UPPER_LIMIT);
        } else if (scale.getLowerLimit() != null) {
            errorFileds.add("Limitation");
            errorFeatures.add(COMPU_SCALE__LOWER_LIMIT);
            errorFeatures.add(COMPU_SCALE__UPPER_LIMIT);
        }

        if (errorFileds.isEmpty()) {
            return;
        }

        // Labels and features go into a single builder, so a scale with an empty text and a limit
        // mismatch gives one report that lists both Compu Const and Limitation.
        errorReporterBuilders.add(errorReporter(scale, errorFeatures).reportFields(errorFileds));
    }
}
