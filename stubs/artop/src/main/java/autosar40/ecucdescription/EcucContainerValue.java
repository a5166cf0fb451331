// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucdescription;

import autosar40.ecucparameterdef.EcucContainerDef;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface EcucContainerValue extends Identifiable {
    EcucContainerDef getDefinition();
    void setDefinition(EcucContainerDef value);
    EList<EcucParameterValue> getParameterValues();
    EList<EcucAbstractReferenceValue> getReferenceValues();
    EList<EcucContainerValue> getSubContainers();
}
