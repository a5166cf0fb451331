/*
 * Turns an enumeration implementation type into a message that lists its labels and values. The
 * constructor marks the message as ENUMERATION, records the referenced underlying type and gives
 * it an empty value list. parse then walks the scales of the first variant's internal-to-physical
 * computation method, setCompus appends one entry per usable scale, and generate writes the
 * result. enumInstance is a scratch entry that setCompus fills, adds and then replaces with a
 * fresh one, so each list element is a separate object.
 */
package com.huawei.vrtf.generator.dfx.file;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.LimitValueVariationPoint;
import autosar40.swcomponent.datatype.computationmethod.Compu;
import autosar40.swcomponent.datatype.computationmethod.CompuConstContent;
import autosar40.swcomponent.datatype.computationmethod.CompuConstTextContent;
import autosar40.swcomponent.datatype.computationmethod.CompuContent;
import autosar40.swcomponent.datatype.computationmethod.CompuMethod;
import autosar40.swcomponent.datatype.computationmethod.CompuScale;
import autosar40.swcomponent.datatype.computationmethod.CompuScaleConstantContents;
import autosar40.swcomponent.datatype.computationmethod.CompuScaleContents;
import autosar40.swcomponent.datatype.computationmethod.CompuScales;

import com.huawei.vrtf.generator.dfx.msg.Msg;
import com.huawei.vrtf.generator.dfx.util.PathUtil;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

public class EnumParser extends Parser {
    private Msg enumInstance;

    public EnumParser(StdCppImplementationDataType obj) {
        super(obj);
        enumInstance = new Msg();
        msg.setType("ENUMERATION");
        msg.setDataType(PathUtil.getARPackagePath(obj.getTypeReference()));
        msg.setValueList(new ArrayList<>());
    }

    @Override
    public void parse() {
        // Stays null unless the props, a variant, a computation method, an internal-to-physical
        // compu and a CompuScales content all exist; in any other case the message is written with
        // an empty value list.
        EList<CompuScale> compuScales = null;
        if (stdCppImplementationDataType.getSwDataDefProps() != null && !stdCppImplementationDataType.
                getSwDataDefProps().getSwDataDefPropsVariants().isEmpty()) {
            CompuMethod compuMethod = stdCppImplementationDataType.getSwDataDefProps().
                    getSwDataDefPropsVariants().get(0).getCompuMethod();
            Compu compu = null;
            CompuContent compuContent = null;
            if (compuMethod != null) {
                compu = compuMethod.getCompuInternalToPhys();
            }
            if (compu != null) {
                compuContent = compu.getCompuContent();
            }
            // instanceof is also false for null, so a missing content skips the loop without a
            // separate check.
            if (compuContent instanceof CompuScales) {
                CompuScales compuScales0 = (CompuScales) compuContent;
                compuScales = compuScales0.getCompuScales();
                for (CompuScale compuScale: compuScales) {
                    setCompus(compuScale);
                }
            }
        }
        generate();
    }

    private void setCompus(CompuScale compuScale) {
        if (compuScale == null) {
            return;
        }
        // label falls back from symbol to text constant to short label
        String key = compuScale.getSymbol();
        if (key == null || key.isEmpty()) {
            key = compuGetVt(compuScale);
        }
        if (key == null || key.isEmpty()) {
            key = compuScale.getShortLabel();
        }
        if (key == null || key.isEmpty()) {
            // A scale with no usable label is dropped, and enumInstance is left untouched for the
            // next scale.
            return;
        }
        LimitValueVariationPoint lower = compuScale.getLowerLimit();
        LimitValueVariationPoint upper = compuScale.getUpperLimit();
        // A scale whose lower and upper limits have the same text is a single enumerator, so
        // limits 3 and 3 give the value "3"; a range or a missing limit adds the label with no
        // value.
        if (lower != null && upper != null && lower.getMixedText().equals(upper.getMixedText())) {
            enumInstance.setLabel(key);
            enumInstance.setValue(lower.getMixedText());
            msg.getValueList().add(enumInstance);
        } else {
            enumInstance.setLabel(key);
            msg.getValueList().add(enumInstance);
        }
        // A fresh entry keeps later scales from overwriting the one just added to the list.
        enumInstance = new Msg();
    }

    /**
     * Returns the vt text of a constant text content; otherwise it falls back to the symbol, which
     * setCompus has already found null or empty, so the short label is tried next.
     */
    private String compuGetVt(CompuScale compuScale) {
        CompuScaleContents compuScaleContents = compuScale.getCompuScaleContents();
        if (compuScaleContents instanceof CompuScaleConstantContents) {
            CompuScaleConstantContents compuScaleConstantContents = (CompuScaleConstantContents) compuScaleContents;
            if (compuScaleConstantContents.getCompuConst() != null) {
                CompuConstContent compuConstContent = compuScaleConstantContents.getCompuConst().getCompuConstContentType();
                if (compuConstContent instanceof CompuConstTextContent) {
                    CompuConstTextContent textContent = (CompuConstTextContent) compuConstContent;
                    return textContent.getVt();
                }
            }
        }
        return compuScale.getSymbol();
    }
}
