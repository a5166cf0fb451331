// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.dataprototypes;

import autosar40.commonstructure.constants.ValueSpecification;

public interface VariableDataPrototype extends AutosarDataPrototype {
    ValueSpecification getInitValue();
    boolean isSetInitValue();
}
