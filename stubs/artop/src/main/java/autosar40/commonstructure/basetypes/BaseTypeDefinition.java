// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.basetypes;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface BaseTypeDefinition extends ARObject {
}
