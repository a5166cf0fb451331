// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

public interface DdsFieldDeployment extends ServiceFieldDeployment {
    DdsMethodDeployment getGet();
    DdsEventDeployment getNotifier();
    DdsMethodDeployment getSet();
}
