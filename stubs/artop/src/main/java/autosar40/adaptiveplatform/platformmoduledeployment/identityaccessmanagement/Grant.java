// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement;

import autosar40.adaptiveplatform.general.UploadablePackageElement;

public interface Grant extends UploadablePackageElement {
}
