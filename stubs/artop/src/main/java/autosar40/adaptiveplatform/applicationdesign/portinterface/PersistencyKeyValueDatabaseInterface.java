// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface;

import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import org.eclipse.emf.common.util.EList;

public interface PersistencyKeyValueDatabaseInterface extends PersistencyInterface {
    EList<PersistencyDataElement> getDataElements();
    EList<AbstractImplementationDataType> getDataTypeForSerializations();
}
