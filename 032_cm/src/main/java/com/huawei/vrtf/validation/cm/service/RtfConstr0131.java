/*
 * Reports TLS secure-communication props that have an empty operation code when two conditions
 * hold: they are reached through a SOME/IP service-instance-to-machine mapping whose service
 * instances include a distributed one, and RtfTrustRingUtil.isTrustRing accepts them for "LWATP".
 * checkNode reads the mappings from the single-resource cache, filters them step by step, and
 * collects offenders in the errorSet field before turning each one into a report. doValidate calls
 * checkNode and prints one fixed message per reported object. errorSet is cleared at the start of
 * every checkNode call, so results never carry over between runs.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr0131 extends AbstractValidatorDisabled {
    /**
     * A set, so TLS props reached from several mappings are reported only once; the set's
     * iteration order, not the model order, decides the order of reports.
     */
    private Set<TlsSecureComProps> errorSet = new HashSet<>();


    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print("SomeipServiceInstance.Distributed is set to True,"
            + " TlsSecureComProps.TlsType is LWATP, but TlsSecureComProps.OperationCode is not configured.",
            error.geteObj()));
        // True only when checkNode found nothing to report.
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        errorSet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        List<SomeipServiceInstanceToMachineMapping> someipServiceInstanceToMachineMappings =
            RtfTrustRingUtil.getMappings(resultMap,ServiceinstancemappingPackage.Literals.SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        if(someipServiceInstanceToMachineMappings.isEmpty()){
            return errorReporterBuilders;
        }
        for (SomeipServiceInstanceToMachineMapping mapping : someipServiceInstanceToMachineMappings){
            List<AdaptivePlatformServiceInstance> someipInstace = RtfTrustRingUtil.getSomeipInstace(mapping);
            if(someipInstace.isEmpty()){
                continue;
            }
            // Mappings whose instances are all non-distributed are skipped before their TLS props
            // are read.
            boolean hasDistributedInstance = RtfTrustRingUtil.hasDistributedInstance(someipInstace);
            if(!hasDistributedInstance){
                continue;
            }
            List<TlsSecureComProps> tlsSecureComProps = RtfTrustRingUtil.getTlsSecureComProps(mapping);

            for(TlsSecureComProps tls : tlsSecureComProps){
                boolean isLwatp = RtfTrustRingUtil.isTrustRing(tls, "LWATP");
                if(!isLwatp){
                    continue;
                }
                String operationCode = RtfTrustRingUtil.getOperationCode(tls);
                // An empty code marks the props as an error; adding the same props again from
                // another mapping changes nothing.
                if(operationCode.equals("")){
                    errorSet.add(tls);
                }
            }

        }

        errorSet.forEach(ele ->{
            // Each report names the "Operation Code" field of the offending TLS props.
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(ele).reportFields("Operation Code");
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }
}
