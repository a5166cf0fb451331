// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface PersistencyPackage extends EPackage {
    String eNAME = "persistency";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/platformmoduledeployment/persistency";

    String eNS_PREFIX = "persistency";

    PersistencyPackage eINSTANCE = (PersistencyPackage) MetaModel.pkg(eNS_URI);

    EClass getPersistencyDeployment();

    EClass getPersistencyFileArray();

    EAttribute getPersistencyFileArray_Uri();

    EClass getPersistencyKeyValueDatabase();

    EAttribute getPersistencyKeyValueDatabase_Uri();

    EClass getPersistencyFile();

    EAttribute getPersistencyFile_FileName();

    EClass getPersistencyKeyValuePair();

    EClass getPersistencyPortPrototypeToFileArrayMapping();

    EClass getPersistencyPortPrototypeToKeyValueDatabaseMapping();

    EReference getPersistencyPortPrototypeToKeyValueDatabaseMapping_PortPrototype();

    EClass getPersistencyRedundancyHandling();

    EClass getPersistencyRedundancyCrc();

    EAttribute getPersistencyRedundancyCrc_Length();

    EClass getPersistencyRedundancyMOutOfN();

    EAttribute getPersistencyRedundancyMOutOfN_M();

    interface Literals {
        EClass PERSISTENCY_DEPLOYMENT = eINSTANCE.getPersistencyDeployment();
        EClass PERSISTENCY_FILE_ARRAY = eINSTANCE.getPersistencyFileArray();
        EAttribute PERSISTENCY_FILE_ARRAY__URI = eINSTANCE.getPersistencyFileArray_Uri();
        EClass PERSISTENCY_KEY_VALUE_DATABASE = eINSTANCE.getPersistencyKeyValueDatabase();
        EAttribute PERSISTENCY_KEY_VALUE_DATABASE__URI = eINSTANCE.getPersistencyKeyValueDatabase_Uri();
        EClass PERSISTENCY_FILE = eINSTANCE.getPersistencyFile();
        EAttribute PERSISTENCY_FILE__FILE_NAME = eINSTANCE.getPersistencyFile_FileName();
        EClass PERSISTENCY_KEY_VALUE_PAIR = eINSTANCE.getPersistencyKeyValuePair();
        EClass PERSISTENCY_PORT_PROTOTYPE_TO_FILE_ARRAY_MAPPING = eINSTANCE.getPersistencyPortPrototypeToFileArrayMapping();
        EClass PERSISTENCY_PORT_PROTOTYPE_TO_KEY_VALUE_DATABASE_MAPPING = eINSTANCE.getPersistencyPortPrototypeToKeyValueDatabaseMapping();
        EReference PERSISTENCY_PORT_PROTOTYPE_TO_KEY_VALUE_DATABASE_MAPPING__PORT_PROTOTYPE = eINSTANCE.getPersistencyPortPrototypeToKeyValueDatabaseMapping_PortPrototype();
        EClass PERSISTENCY_REDUNDANCY_HANDLING = eINSTANCE.getPersistencyRedundancyHandling();
        EClass PERSISTENCY_REDUNDANCY_CRC = eINSTANCE.getPersistencyRedundancyCrc();
        EAttribute PERSISTENCY_REDUNDANCY_CRC__LENGTH = eINSTANCE.getPersistencyRedundancyCrc_Length();
        EClass PERSISTENCY_REDUNDANCY_MOUT_OF_N = eINSTANCE.getPersistencyRedundancyMOutOfN();
        EAttribute PERSISTENCY_REDUNDANCY_MOUT_OF_N__M = eINSTANCE.getPersistencyRedundancyMOutOfN_M();
    }
}
