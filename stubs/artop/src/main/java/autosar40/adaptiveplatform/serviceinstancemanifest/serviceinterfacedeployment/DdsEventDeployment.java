// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

public interface DdsEventDeployment extends ServiceEventDeployment {
    String getTopicName();
    void setTopicName(String value);
    boolean isSetTopicName();
}
