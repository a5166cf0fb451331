// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;
import org.eclipse.emf.common.util.EList;

public interface AdaptiveSwcInternalBehavior extends Identifiable {
    EList<SwcServiceDependency> getServiceDependencies();
}
