// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest;

import autosar40.adaptiveplatform.general.UploadablePackageElement;
import org.eclipse.emf.common.util.EList;

public interface StartupConfigSet extends UploadablePackageElement {
    EList<StartupConfig> getStartupConfigs();
}
