package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.swcomponent.components.SymbolProps;
import autosar40.swcomponent.portinterface.PortinterfacePackage;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 维护项405044
 * <p>
 * The namespaces aggregated to the Service Interface element shall fulfill the following conditions: 1. The namespace
 * separator of two colons (::). 2.The names of nested namespaces in the namespace value shall be separated by two colons
 * (::). 3.The names of nested namespaces in a namespace shall start with a letter or an underscore (_) and contain only
 * alphanumeric characters or underscore (_). NOTE: A namespace and the elements in it share the same name scope.
 */
public class Service405044 extends AbstractValidatorDisabled implements PortinterfacePackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
            this::checkNode,
            objc -> print(
                "For the Namespace attribute of the Service Interface element, two colons (::) are used in the "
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
        // Every namespace entry is checked on its own, so one interface can collect several
        // errors.
        return RtfConstrUtil.checkNode(eObj, ServiceInterface.class, (builders, node) ->
            node.getNamespaces().forEach(symbolProps -> checkSymbolProps(builders, node, symbolProps)));
    }

    private static void checkSymbolProps(List<ErrorReporter.ErrorReporterBuilder> builders, ServiceInterface node,
        SymbolProps symbolProps) {
        // An unset or empty symbol is reported and not checked further, so it is never matched
        // against the pattern.
        if (!symbolProps.isSetSymbol() || symbolProps.getSymbol().isEmpty()) {
            builders.add(errorReporter(node, PORT_INTERFACE__NAMESPACES));
            return;
        }
        String symbol = symbolProps.getSymbol();
        // Keywords are rejected before the pattern check. For example, a keyword that would match
        // the pattern is still an error.
        if (!ValidationConstants.KEYWORD.contains(symbol)) {
            // The pattern requires a leading letter or underscore and then letters, digits or
            // underscores. A name such as "_ns" is therefore accepted. A name with
            // "::" inside, such as "a::b", fails, because each SymbolProps holds a single
            // name.
            if (!symbol.matches("^[a-zA-Z_][a-zA-Z_0-9]*$")) {
                builders.add(errorReporter(node, PORT_INTERFACE__NAMESPACES));
            }
        } else {
            builders.add(errorReporter(node, PORT_INTERFACE__NAMESPACES));
        }
    }
}
