// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;
import org.eclipse.emf.common.util.EList;

public interface CryptoModuleInstantiation extends NonOsModuleInstantiation {
    EList<CryptoProvider> getCryptoProviders();
}
