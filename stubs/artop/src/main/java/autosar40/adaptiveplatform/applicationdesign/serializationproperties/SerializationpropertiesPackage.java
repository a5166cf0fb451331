// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.serializationproperties;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface SerializationpropertiesPackage extends EPackage {
    String eNAME = "serializationproperties";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/serializationproperties";

    String eNS_PREFIX = "serializationproperties";

    SerializationpropertiesPackage eINSTANCE = (SerializationpropertiesPackage) MetaModel.pkg(eNS_URI);

    EClass getTransformationPropsToServiceInterfaceElementMappingSet();

    interface Literals {
        EClass TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING_SET = eINSTANCE.getTransformationPropsToServiceInterfaceElementMappingSet();
    }
}
