// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype;

import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import org.eclipse.emf.common.util.EList;

public interface CppImplementationDataType extends AbstractImplementationDataType {
    EList<CppImplementationDataTypeElement> getSubElements();
    CppImplementationDataType getTypeReference();
}
