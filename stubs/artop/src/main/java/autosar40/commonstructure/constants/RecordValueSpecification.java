// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.constants;

import org.eclipse.emf.common.util.EList;

public interface RecordValueSpecification extends ValueSpecification {
    EList<ValueSpecification> getFields();
}
