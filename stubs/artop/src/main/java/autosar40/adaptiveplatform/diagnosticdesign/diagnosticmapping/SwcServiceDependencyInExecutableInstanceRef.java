// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface SwcServiceDependencyInExecutableInstanceRef extends ARObject {
}
