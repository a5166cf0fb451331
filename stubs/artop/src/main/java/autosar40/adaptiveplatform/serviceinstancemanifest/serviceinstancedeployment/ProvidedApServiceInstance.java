// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

public interface ProvidedApServiceInstance extends AdaptivePlatformServiceInstance {
}
