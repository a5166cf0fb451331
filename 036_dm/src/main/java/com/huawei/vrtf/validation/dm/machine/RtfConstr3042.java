/*
 * Flags DoIP request configurations whose address ranges overlap others with the same request type
 * under one DoIpInstantiation. doValidate always passes, so findings come only from checkNode.
 * checkNode hands DmValidator a lambda for DoIpRequestConfiguration nodes. The lambda gathers all
 * sibling configurations, keeps the well-formed ones that lie within 0..65535, and compares each
 * kept configuration with every other kept one.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpRequestConfiguration;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * This check is whether the address ranges of Request Configurations of the same Request Type do not overlap.
 *
 */
public class RtfConstr3042 extends AbstractValidatorDisabled {
    /**
     * Verifier
     *
     * @param eObj Detected object
     * @return True, Check successful. False, The check failed.
     */
    @Override
    public boolean doValidate(final EObject eObj) {
        // Always succeeds; overlap findings are produced only through checkNode.
        return true;
    }

    /**
     * Check the node
     *
     * @param eObj Detected object
     * @return Error message collection
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final EObject eObj) {
        return DmValidator.checkNode(eObj, DoIpRequestConfiguration.class, (builders, node) -> {
            List<DoIpRequestConfiguration> doIps = new ArrayList<>();
            // The container is read so that every sibling configuration is checked, not only the
            // node passed in. Any other container type leaves the list empty, and the lambda then
            // returns at the size check.
            Object object = node.eContainer();
            if (object instanceof DoIpInstantiation) {
                doIps = ((DoIpInstantiation) object).getRequestConfigurations();
                // Drops entries that have no request type or an unset address. Also drops inverted
                // ranges such as start 20, end 10, so the overlap test only sees ranges where
                // start <= end.
                doIps = doIps.stream().filter(req -> req.getRequestType() != null
                        && req.isSetEndAddress() && req.isSetStartAddress()).filter(req ->
                        req.getEndAddress() >= req.getStartAddress())
                        .collect(Collectors.toList());
            }
            // Both ends must lie in 0..65535 inclusive. A configuration ending at 65536 is left
            // out of the comparison rather than reported.
            List<DoIpRequestConfiguration> configurations = doIps.stream()
                    .filter(doIp -> doIp.getStartAddress() <= 65535
                            && doIp.getStartAddress() >= 0
                            && doIp.getEndAddress() <= 65535
                            && doIp.getEndAddress() >= 0)
                    .collect(Collectors.toList());
            if (configurations.size() <= 0) {
                return;
            }
            List<DoIpRequestConfiguration> doIpRequests = new ArrayList<>();
            doIpRequests.addAll(configurations);
            configurations.forEach(request -> validationNode(request, doIpRequests, builders));
        });
    }

    /**
     * Reports only the given request, so an overlapping pair A and B yields two builders, one from
     * each side. A configuration that overlaps three others gets three builders.
     */
    private static void validationNode(DoIpRequestConfiguration request, List<DoIpRequestConfiguration> doIps,
                                       List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        doIps.forEach(ip -> {
            if (ip == request) {
                return;
            }
            if (request.getRequestType() != ip.getRequestType()) {
                return;
            }
            List<String> reportList = new ArrayList<>();
            reportList.add("End Address");
            reportList.add("Start Address");
            // Inclusive interval test: [10,20] and [20,30] overlap because 20 >= 20 and 10 <= 30.
            // [10,20] and [21,30] do not, because 20 >= 21 fails.
            if (request.getEndAddress() >= ip.getStartAddress() && request.getStartAddress() <= ip.getEndAddress()) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(request)
                        .reportFields(reportList)
                        .reportSuggestion("Modify the Start Address and End Address attributes to ensure that "
                                + "the address ranges of the Request Configurations configured with the same Request " +
                                "Type (PHYSICAL or FUNCTIONAL) do not overlap.");
                errorReporterBuilders.add(errorReporterBuilder);
            }
        });
    }
}
