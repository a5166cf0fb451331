// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.portinterface;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationError;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface ClientServerOperation extends Identifiable {
    EList<ArgumentDataPrototype> getArguments();
    Boolean getFireAndForget();
    boolean isSetFireAndForget();
    EList<ApApplicationError> getPossibleApErrors();
    EList<Identifiable> getPossibleApErrorSets();
    EList<ArgumentDataPrototype> gGetArguments();
}
