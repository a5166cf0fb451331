// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.machinemanifest;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface ProcessorCore extends Identifiable {
    Long getCoreId();
    boolean isSetCoreId();
    Processor getProcessor();
}
