// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucdescription;

import autosar40.ecucparameterdef.EcucModuleDef;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import org.eclipse.emf.common.util.EList;

public interface EcucModuleConfigurationValues extends ARElement {
    EcucModuleDef getDefinition();
    void setDefinition(EcucModuleDef value);
    EList<EcucContainerValue> getContainers();
}
