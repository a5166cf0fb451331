// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency;

import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface PersistencyKeyValuePair extends Identifiable {
    ValueSpecification getInitValue();
    boolean isSetInitValue();
    PersistencyElementLevelUpdateStrategyEnum getUpdateStrategy();
    boolean isSetUpdateStrategy();
    AbstractImplementationDataType getValueDataType();
}
