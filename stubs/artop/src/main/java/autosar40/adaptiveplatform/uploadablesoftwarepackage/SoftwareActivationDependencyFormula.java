// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage;

import org.eclipse.emf.common.util.EList;

public interface SoftwareActivationDependencyFormula extends SoftwareActivationDependencyFormulaPart {
    SoftwareActivationDependencyLogicalOperatorEnum getOperator();
    void setOperator(SoftwareActivationDependencyLogicalOperatorEnum value);
    boolean isSetOperator();
    void unsetOperator();
    EList<SoftwareActivationDependencyFormulaPart> getParts();
}
