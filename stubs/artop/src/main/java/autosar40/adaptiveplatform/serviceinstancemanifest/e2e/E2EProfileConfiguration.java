// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.e2e;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface E2EProfileConfiguration extends Identifiable {
    Boolean getClearFromValidToInvalid();
    boolean isSetClearFromValidToInvalid();
    DataIdModeEnum getDataIdMode();
    boolean isSetDataIdMode();
    Long getMaxDeltaCounter();
    boolean isSetMaxDeltaCounter();
    Long getMaxErrorStateInit();
    boolean isSetMaxErrorStateInit();
    Long getMaxErrorStateInvalid();
    boolean isSetMaxErrorStateInvalid();
    Long getMaxErrorStateValid();
    boolean isSetMaxErrorStateValid();
    Long getMinOkStateInit();
    boolean isSetMinOkStateInit();
    Long getMinOkStateInvalid();
    boolean isSetMinOkStateInvalid();
    Long getMinOkStateValid();
    boolean isSetMinOkStateValid();
    String getProfileName();
    boolean isSetProfileName();
    Long getWindowSizeInit();
    boolean isSetWindowSizeInit();
    Long getWindowSizeInvalid();
    boolean isSetWindowSizeInvalid();
    Long getWindowSizeValid();
    boolean isSetWindowSizeValid();
}
