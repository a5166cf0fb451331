/*
 * Turns compu scales into enumerator-style text lines and buffers them until they are read.
 * setCompus picks a name from the scale's symbol, then its constant text value, then its short
 * label. It appends either the bare name, or name = value when both limits carry the same text.
 * getCompus hands back the buffered lines and empties the buffer, so each line is returned once.
 */
package com.huawei.vrtf.common;

import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.LimitValueVariationPoint;
import autosar40.swcomponent.datatype.computationmethod.CompuConst;
import autosar40.swcomponent.datatype.computationmethod.CompuConstTextContent;
import autosar40.swcomponent.datatype.computationmethod.CompuScale;
import autosar40.swcomponent.datatype.computationmethod.CompuScaleConstantContents;
import autosar40.swcomponent.datatype.computationmethod.CompuScaleContents;

import java.util.ArrayList;
import java.util.List;

public class CompuUtil {
    /**
     * Holds the lines gathered since the last getCompus call, in call order.
     */
    private List<String> content = new ArrayList<>();

    public void setCompus(CompuScale compuScale, Boolean isUnsigned) {
        if (compuScale == null) {
            return;
        }
        String key = compuScale.getSymbol();
        if (key == null || key.isEmpty()) {
            CompuScaleContents compuScaleConts = compuScale.getCompuScaleContents();
            if (compuScaleConts instanceof CompuScaleConstantContents) {
                CompuScaleConstantContents compuScaleConstantContents = (CompuScaleConstantContents) compuScaleConts;
                CompuConst compuConst = compuScaleConstantContents.getCompuConst();
                if (compuConst != null && compuConst.getCompuConstContentType() instanceof CompuConstTextContent) {
                    CompuConstTextContent compuConstTextContent =
                            (CompuConstTextContent) compuConst.getCompuConstContentType();
                    key = compuConstTextContent.getVt();
                }
            }
        }
        if (key == null || key.isEmpty()) {
            key = compuScale.getShortLabel();
        }
        if (key == null || key.isEmpty()) {
            return;
        }
        LimitValueVariationPoint lower = compuScale.getLowerLimit();
        LimitValueVariationPoint upper = compuScale.getUpperLimit();
        // A missing limit, or a range with differing limits, gives only the name. For example,
        // symbol RED with both limits 3 gives "RED = 3", and lower 0 with upper 5 gives "RED".
        if (lower == null || upper == null || !lower.getMixedText().equals(upper.getMixedText())) {
            content.add(key);
            return;
        }

        // A null isUnsigned is treated as signed. For example, RED with both limits 3 and
        // isUnsigned true gives "RED = 3U".
        if (isUnsigned != null && isUnsigned) {
            content.add(key + " = " + lower.getMixedText() + "U");
        } else {
            content.add(key + " = " + lower.getMixedText());
        }
    }

    public List<String> getCompus() {
        // The buffer is copied before it is cleared, so the returned list keeps its lines.
        List<String> tmp = new ArrayList<>(content);
        content.clear();
        return tmp;
    }
}
