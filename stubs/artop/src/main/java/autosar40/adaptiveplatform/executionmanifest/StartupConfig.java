// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest;

import autosar40.adaptiveplatform.machinemanifest.EnterExitTimeout;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue.TagWithOptionalValue;
import org.eclipse.emf.common.util.EList;

public interface StartupConfig extends Identifiable {
    EList<TagWithOptionalValue> getEnvironmentVariables();
    SchedulingPolicyKindEnum getSchedulingPolicy();
    boolean isSetSchedulingPolicy();
    Integer getSchedulingPriority();
    boolean isSetSchedulingPriority();
    EList<StartupOption> getStartupOptions();
    EnterExitTimeout getTimeout();
    boolean isSetTimeout();
}
