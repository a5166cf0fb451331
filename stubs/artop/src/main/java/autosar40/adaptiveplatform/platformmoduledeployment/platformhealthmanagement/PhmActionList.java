// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface PhmActionList extends Identifiable {
    PhmActionListExecutionEnum getActionListExecution();
    EList<PhmActionItem> getActionListItems();
}
