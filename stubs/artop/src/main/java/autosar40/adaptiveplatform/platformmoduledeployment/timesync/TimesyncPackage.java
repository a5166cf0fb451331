// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.timesync;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface TimesyncPackage extends EPackage {
    String eNAME = "timesync";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/platformmoduledeployment/timesync";

    String eNS_PREFIX = "timesync";

    TimesyncPackage eINSTANCE = (TimesyncPackage) MetaModel.pkg(eNS_URI);

    EClass getTimeBaseResource();

    EClass getSynchronizedMasterTimeBase();

    EClass getSynchronizedSlaveTimeBase();

    EClass getTimeSyncCorrection();

    EClass getTimeSyncModuleInstantiation();

    EClass getTimeSyncPortPrototypeToTimeBaseMapping();

    EReference getTimeSyncPortPrototypeToTimeBaseMapping_TimeSyncPortPrototype();

    interface Literals {
        EClass TIME_BASE_RESOURCE = eINSTANCE.getTimeBaseResource();
        EClass SYNCHRONIZED_MASTER_TIME_BASE = eINSTANCE.getSynchronizedMasterTimeBase();
        EClass SYNCHRONIZED_SLAVE_TIME_BASE = eINSTANCE.getSynchronizedSlaveTimeBase();
        EClass TIME_SYNC_CORRECTION = eINSTANCE.getTimeSyncCorrection();
        EClass TIME_SYNC_MODULE_INSTANTIATION = eINSTANCE.getTimeSyncModuleInstantiation();
        EClass TIME_SYNC_PORT_PROTOTYPE_TO_TIME_BASE_MAPPING = eINSTANCE.getTimeSyncPortPrototypeToTimeBaseMapping();
        EReference TIME_SYNC_PORT_PROTOTYPE_TO_TIME_BASE_MAPPING__TIME_SYNC_PORT_PROTOTYPE = eINSTANCE.getTimeSyncPortPrototypeToTimeBaseMapping_TimeSyncPortPrototype();
    }
}
