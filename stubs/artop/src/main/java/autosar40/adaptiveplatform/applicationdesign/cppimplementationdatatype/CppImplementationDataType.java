// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype;

import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import autosar40.swcomponent.components.SymbolProps;
import org.eclipse.emf.common.util.EList;

public interface CppImplementationDataType extends AbstractImplementationDataType, CppImplementationDataTypeContextTarget {
    EList<CppImplementationDataTypeElement> getSubElements();
    CppImplementationDataType getTypeReference();
    PositiveIntegerValueVariationPoint getArraySize();
    EList<SymbolProps> getNamespaces();
    EList<CppTemplateArgument> getTemplateArguments();
    String getTypeEmitter();
}
