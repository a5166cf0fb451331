// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.serializationproperties;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import org.eclipse.emf.common.util.EList;

public interface TransformationPropsToServiceInterfaceElementMappingSet extends ARElement {
    EList<TransformationPropsToServiceInterfaceElementMapping> getMappings();
}
