// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.composition.SwComponentPrototype;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;
import org.eclipse.emf.common.util.EList;

public interface SwcServiceDependencyInExecutableInstanceRef extends ARObject {
    RootSwComponentPrototype getContextRootComponent();
    EList<SwComponentPrototype> getContextComponents();
    SwcServiceDependency getTargetSwcServiceDependency();
}
