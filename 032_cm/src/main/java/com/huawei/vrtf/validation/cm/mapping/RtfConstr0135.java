/*
 * Flags a special-data group that fills in both an IPv4 and an IPv6 address at once. doValidate
 * runs checkNode on one model object, prints a fixed message for each reported builder and passes
 * only when checkNode returns nothing. getTargetName supplies the name used in that message, so a
 * subclass reuses the same check under another name.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.ecore.EObject;

/**
 * rtf validator
 *
 */
@Validate
public class RtfConstr0135 extends AbstractValidatorDisabled {
    /**
     * The Sdg shall configure only IPv4 addresses or IPv6 addresses.
     *
     * @param eObj EObject
     * @return boolean
     */
    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporterBuilder> errorInfo = checkNode(eObj);
        errorInfo.forEach(errorReporter -> {
            print(String.format(Locale.ROOT,
                    "The %s of a SomeipServiceInstanceToMachineMapping shall configure only IPv4 addresses "
                            + "or IPv6 addresses, and shall not configure IPv4 and IPv6 addresses at the same time.",
                    getTargetName()));

        });
        // An empty list means the object passes, and that includes every early return in
        // checkNode.
        return errorInfo.isEmpty();
    }

    /**
     * check node
     *
     * @param eObj EObject
     * @return List of ErrorReporterBuilder
     */
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Objects other than an Sdg are outside this rule and yield an empty list, as does an Sdg
        // with no contents.
        if (!(eObj instanceof Sdg)) {
            return errorReporterBuilders;
        }
        Sdg sdg = (Sdg) eObj;
        if (sdg.getSdgContentsType() == null) {
            return errorReporterBuilders;
        }
        Optional<Sd> ipv4SdOpt = AutosarUtil.getSd(sdg.getSdgContentsType().getSds(), "Ipv4Address");
        Optional<Sd> ipv6SdOpt = AutosarUtil.getSd(sdg.getSdgContentsType().getSds(), "Ipv6Address");
        // If either entry is absent, the group cannot hold both addresses, so there is nothing to
        // report.
        if (!ipv4SdOpt.isPresent() || !ipv6SdOpt.isPresent()) {
            return errorReporterBuilders;
        }
        // StringUtils.isEmpty treats null and the empty string alike, so a present but blank entry
        // counts as unconfigured. For example, a filled IPv4 with an empty IPv6 passes. Only two
        // non-empty values produce a builder, and it points at the Sdg itself.
        if (!StringUtils.isEmpty(ipv4SdOpt.get().getValue()) && !StringUtils.isEmpty(ipv6SdOpt.get().getValue())) {
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(eObj);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }

    /**
     * get target name
     *
     * @return String
     */
    protected String getTargetName() {
        // doValidate inserts this value into its message, and overriding it is how a subclass
        // changes the reported target.
        return "Someip Remote Unicast Config";
    }
}
