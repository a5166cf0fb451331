// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.coretopology;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CoretopologyPackage extends EPackage {
    String eNAME = "coretopology";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibexcore/coretopology";

    String eNS_PREFIX = "coretopology";

    CoretopologyPackage eINSTANCE = (CoretopologyPackage) MetaModel.pkg(eNS_URI);

    EClass getPhysicalChannel();

    EClass getCommunicationConnector();

    EClass getCommConnectorPort();

    EClass getEcuInstance();

    EReference getEcuInstance_Connectors();

    interface Literals {
        EClass PHYSICAL_CHANNEL = eINSTANCE.getPhysicalChannel();
        EClass COMMUNICATION_CONNECTOR = eINSTANCE.getCommunicationConnector();
        EClass COMM_CONNECTOR_PORT = eINSTANCE.getCommConnectorPort();
        EClass ECU_INSTANCE = eINSTANCE.getEcuInstance();
        EReference ECU_INSTANCE__CONNECTORS = eINSTANCE.getEcuInstance_Connectors();
    }
}
