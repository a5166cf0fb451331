// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface DdsRpcServiceDeployment extends Identifiable {
    String getReplyTopicName();
    void setReplyTopicName(String value);
    boolean isSetReplyTopicName();
    String getRequestTopicName();
    void setRequestTopicName(String value);
    boolean isSetRequestTopicName();
}
