// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation;

public interface NonOsModuleInstantiation extends AdaptiveModuleInstantiation {
}
