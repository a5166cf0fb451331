// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

public interface DdsProvidedServiceInstance extends ProvidedApServiceInstance, DdsServiceInstanceProps {
    Long getServiceInstanceId();
    void setServiceInstanceId(Long value);
    boolean isSetServiceInstanceId();
}
