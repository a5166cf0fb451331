// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationstructure;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ApplicationstructurePackage extends EPackage {
    String eNAME = "applicationstructure";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/applicationstructure";

    String eNS_PREFIX = "applicationstructure";

    ApplicationstructurePackage eINSTANCE = (ApplicationstructurePackage) MetaModel.pkg(eNS_URI);

    EClass getAdaptiveApplicationSwComponentType();

    EClass getTransformationPropsToServiceInterfaceElementMapping();

    interface Literals {
        EClass ADAPTIVE_APPLICATION_SW_COMPONENT_TYPE = eINSTANCE.getAdaptiveApplicationSwComponentType();
        EClass TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING = eINSTANCE.getTransformationPropsToServiceInterfaceElementMapping();
    }
}
