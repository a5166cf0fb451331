// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

public interface DdsRequiredServiceInstance extends RequiredApServiceInstance, DdsServiceInstanceProps {
    String getRequiredServiceInstanceId();
    boolean isSetRequiredServiceInstanceId();
}
