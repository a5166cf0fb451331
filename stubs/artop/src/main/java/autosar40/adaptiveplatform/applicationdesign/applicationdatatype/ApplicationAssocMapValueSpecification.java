// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationdatatype;

import autosar40.commonstructure.constants.ValueSpecification;
import org.eclipse.emf.common.util.EList;

public interface ApplicationAssocMapValueSpecification extends ValueSpecification {
    EList<ApplicationAssocMapElementValueSpecification> getMapElementTuples();
}
