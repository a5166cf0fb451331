// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface;

import autosar40.swcomponent.components.SymbolProps;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortInterface;
import org.eclipse.emf.common.util.EList;

public interface ServiceInterface extends PortInterface {
    EList<VariableDataPrototype> getEvents();
    EList<Field> getFields();
    EList<ClientServerOperation> getMethods();
    EList<SymbolProps> getNamespaces();
}
