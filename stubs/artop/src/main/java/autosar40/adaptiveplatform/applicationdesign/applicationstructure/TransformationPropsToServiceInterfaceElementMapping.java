// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationstructure;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TlvDataIdDefinitionSet;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.system.transformer.TransformationProps;
import org.eclipse.emf.common.util.EList;

public interface TransformationPropsToServiceInterfaceElementMapping extends Identifiable {
    EList<VariableDataPrototype> getEvents();
    EList<Field> getFields();
    EList<ClientServerOperation> getMethods();
    EList<TlvDataIdDefinitionSet> getTlvDataIdDefinitions();
    TransformationProps getTransformationProps();
}
