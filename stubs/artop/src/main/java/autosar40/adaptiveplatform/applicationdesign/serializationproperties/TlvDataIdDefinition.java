// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.serializationproperties;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;

public interface TlvDataIdDefinition extends ARObject {
    Long getId();
    void setId(Long value);
    boolean isSetId();
    ArgumentDataPrototype getTlvArgument();
    CppImplementationDataTypeElement getTlvSubElement();
}
