// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationstructure;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface TransformationPropsToServiceInterfaceElementMapping extends Identifiable {
}
