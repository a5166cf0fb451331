// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface PersistencyFileProxy extends Identifiable {
    String getFileName();
    boolean isSetFileName();
}
