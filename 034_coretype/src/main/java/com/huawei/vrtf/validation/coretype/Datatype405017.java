/*
 * Checks every namespace entry of a StdCppImplementationDataType: each symbol must be set,
 * non-empty, absent from ValidationConstants.KEYWORD and shaped like an identifier. checkNode lets
 * RtfConstrUtil.checkNode supply the typed element and the report list. checkSymbolProps then adds
 * one report per failing entry, all against the namespaces feature, so a type with two bad entries
 * yields two reports.
 */
package com.huawei.vrtf.validation.coretype;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.swcomponent.components.SymbolProps;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.cm.service.ValidationConstants;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Datatype405017 extends AbstractValidatorDisabled implements CppimplementationdatatypePackage.Literals {
    @Override
    public boolean doValidate(final EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
                obj -> print("For the Namespace attribute of the Std Cpp Impl Data Type element, two colons (::) are used in the value to separate namespace names. Each namespace name shall start with a letter or underscore, and contain only letters, digits and underscores, but not contain keywords.",
                        obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, StdCppImplementationDataType.class,
                (list, stdCppImplementationDataType) -> stdCppImplementationDataType.getNamespaces()
                        .forEach(symbolProps -> checkSymbolProps(list, stdCppImplementationDataType, symbolProps)));
    }

    /**
     * Returns early only when every condition holds, and an unset or empty symbol falls through to
     * the report. Each entry holds one name, so "std" passes while "a::b" fails the pattern
     * because a colon is not allowed.
     */
    private static void checkSymbolProps(List<ErrorReporter.ErrorReporterBuilder> list,
                                         StdCppImplementationDataType stdCppImplementationDataType,
                                         SymbolProps symbolProps) {
        if (symbolProps.isSetSymbol() && !symbolProps.getSymbol().isEmpty()) {
            String symbol = symbolProps.getSymbol();
            // The pattern requires a leading letter or underscore, so "_ns" passes. Keyword matching
            // is exact and case-sensitive.
            if (!ValidationConstants.KEYWORD.contains(symbol) && symbol.matches("^[a-zA-Z_][a-zA-Z_0-9]*$")) {
                return;
            }
        }
        // The report names the data type, not the SymbolProps entry, so it does not say which
        // entry failed.
        list.add(errorReporter(stdCppImplementationDataType, CPP_IMPLEMENTATION_DATA_TYPE__NAMESPACES));
    }
}
