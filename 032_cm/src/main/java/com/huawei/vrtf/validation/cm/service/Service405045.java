package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationErrorDomain;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PortinterfacePackage;
import autosar40.swcomponent.components.SymbolProps;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 维护项405045
 * <p>
 * For the namespace aggregated to the ApApplicationErrorDomain element, the following conditions shall be met: 1. There
 * is two colons (::) for separating the names of the nested namespaces in the textual representation of the namespace.
 * no space between double colons 2. Each of names of the nested namespace shall start with a letter or an underscore ("_")
 * and contains only alphanumeric characters or underscore ("_").
 * NOTE: A namespace and the elements in it share the same name scope.
 */
@Validate
public class Service405045 extends AbstractValidatorDisabled implements PortinterfacePackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
            this::checkNode,
            objc -> print(
                "For the Namespace attribute of the Ap Application Error Domain element, two colons (::) are used in the "
                    + "value to separate namespace names. Each namespace name shall start with a letter or underscore,"
                    + " and contain only letters, digits and underscores, but not contain keywords.",
                objc));
    }

    /**
     * checkNode
     *
     * @param eObj .
     * @return .
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Each namespace entry of the error domain is checked and reported separately.
        return RtfConstrUtil.checkNode(eObj, ApApplicationErrorDomain.class, (builders, node) ->
            node.getNamespaces().forEach(symbolProps -> checkSymbolProps(builders, node, symbolProps)));
    }
    private static void checkSymbolProps(List<ErrorReporter.ErrorReporterBuilder> builders,
        ApApplicationErrorDomain node, SymbolProps symbolProps) {
        // A missing or empty symbol is reported at once, before the keyword and pattern checks.
        if (!symbolProps.isSetSymbol() || symbolProps.getSymbol().isEmpty()) {
            builders.add(errorReporter(node, AP_APPLICATION_ERROR_DOMAIN__NAMESPACES));
            return;
        }
        String symbol = symbolProps.getSymbol();
        // Keyword membership is an exact, case-sensitive string match against
        // ValidationConstants.KEYWORD.
        if (!ValidationConstants.KEYWORD.contains(symbol)) {
            // A leading letter or underscore is required, so "_x" and "x_1" pass. One symbol holds one
            // name, so "a::b" fails.
            if (!symbol.matches("^[a-zA-Z_][a-zA-Z_0-9]*$")) {
                builders.add(errorReporter(node, AP_APPLICATION_ERROR_DOMAIN__NAMESPACES));
            }
        } else {
            builders.add(errorReporter(node, AP_APPLICATION_ERROR_DOMAIN__NAMESPACES));
        }
    }
}
