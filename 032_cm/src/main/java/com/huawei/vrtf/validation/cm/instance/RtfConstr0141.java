package com.huawei.vrtf.validation.cm.instance;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.common.BaseDdsEventMulticast;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr0141 extends BaseDdsEventMulticast {
    /**
     * Prints the message for each finding that carries the UDP port label, and returns true only
     * when there are no findings.
     */
    public boolean doValidate(EObject eObj) {
        List<ErrorReporterBuilder> errors = checkNode(eObj);
        errors.forEach(ele -> {
            if (ele.getFields().contains(EVENT_QOS_PROPS_ATTRIBUTE_EVENT_MULTICAST_UDP_PORT)) {
                print("The Event multicast address and port conflict with the DDS service discovery multicast "
                        + "address and port (239.255.0.1:Port).", ele.geteObj());
            }
        });
        return errors.isEmpty();
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return checkDdsInstanceBuilders(eObj, new HashSet<>(Arrays.asList("239.255.0.1")));
    }
}
