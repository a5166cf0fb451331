// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.e2e;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import org.eclipse.emf.common.util.EList;

public interface E2EProfileConfigurationSet extends ARElement {
    EList<E2EProfileConfiguration> getE2eProfileConfigurations();
}
