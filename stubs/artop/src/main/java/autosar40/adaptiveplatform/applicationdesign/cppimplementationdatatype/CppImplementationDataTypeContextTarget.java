// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface CppImplementationDataTypeContextTarget extends Identifiable {
}
