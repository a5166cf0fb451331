// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmHealthChannelStatus;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.composition.SwComponentPrototype;
import org.eclipse.emf.common.util.EList;

public interface PhmHealthChannelStatusInExecutableInstanceRef extends ARObject {
    RootSwComponentPrototype getContextRootSwComponentPrototype();
    EList<SwComponentPrototype> getContextComponentPrototypes();
    RPortPrototype getContextRPortPrototype();
    PhmHealthChannelStatus getTargetStatus();
    autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable getBase();
}
