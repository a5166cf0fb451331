// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

import org.eclipse.emf.common.util.EList;

public interface DdsServiceInstanceProps extends DdsQosProps {
    Integer getDomainId();
    void setDomainId(Integer value);
    boolean isSetDomainId();
    EList<DdsEventQosProps> getEventQosProps();
    EList<DdsFieldQosProps> getFieldGetSetQosProps();
    EList<DdsFieldQosProps> getFieldNotifierQosProps();
    EList<DdsMethodQosProps> getMethodQosProps();
    EList<String> getTransportPlugins();
}
