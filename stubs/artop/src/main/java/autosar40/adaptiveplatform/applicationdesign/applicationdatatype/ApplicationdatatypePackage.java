// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationdatatype;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ApplicationdatatypePackage extends EPackage {
    String eNAME = "applicationdatatype";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/applicationdatatype";

    String eNS_PREFIX = "applicationdatatype";

    ApplicationdatatypePackage eINSTANCE = (ApplicationdatatypePackage) MetaModel.pkg(eNS_URI);

    EClass getApplicationAssocMapValueSpecification();

    EClass getApplicationAssocMapElementValueSpecification();

    interface Literals {
        EClass APPLICATION_ASSOC_MAP_VALUE_SPECIFICATION = eINSTANCE.getApplicationAssocMapValueSpecification();
        EClass APPLICATION_ASSOC_MAP_ELEMENT_VALUE_SPECIFICATION = eINSTANCE.getApplicationAssocMapElementValueSpecification();
    }
}
