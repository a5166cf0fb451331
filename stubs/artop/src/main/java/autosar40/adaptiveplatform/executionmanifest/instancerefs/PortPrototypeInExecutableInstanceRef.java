// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest.instancerefs;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.composition.SwComponentPrototype;
import org.eclipse.emf.common.util.EList;

public interface PortPrototypeInExecutableInstanceRef extends ARObject {
    Executable getBase();
    EList<SwComponentPrototype> getContextComponentPrototypes();
    RootSwComponentPrototype getContextRootSwComponentPrototype();
    PortPrototype getTargetPortPrototype();
}
