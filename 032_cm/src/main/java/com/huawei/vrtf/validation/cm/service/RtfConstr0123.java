/*
 * Checks each RequiredSomeipServiceInstance that has required event groups. For every group, it
 * looks in the instance's AdminData for an Sdg whose gid equals SpecifyFieldForSubscribeEventGroup
 * and whose first sdx is that same group, and takes the referrable from that Sdg's first sdxf as
 * the notifier. The group's Notifier is reported when that notifier is not among the events of the
 * group's event group. doValidate and checkNode pass checkNode, a print callback and
 * checkDeployment to RtfConstrUtil, and checkDeployment appends ErrorReporterBuilders to the list
 * it receives.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipRequiredEventGroup;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Warning message when the field notifier given by SpecifyFieldForSubscribeEventGroup on a
 * RequiredSomeipServiceInstance is not an event of the required event group.
 */
@Validate
public class RtfConstr0123 extends AbstractValidatorDisabled
    implements ServiceinterfacedeploymentPackage.Literals {
    /**
     * Gid value marking an Sdg that names the field notifier for one required event group.
     */
    private static final String FIELD_NOTIFIER = "SpecifyFieldForSubscribeEventGroup";

    /**
     * Gives RtfConstrUtil.doValidate checkNode as the check and a print of the warning for an
     * object as the report, and returns whatever boolean it yields.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
            objc -> print("When RequiredSomeipServiceInstance is set to SpecifyFieldForSubscribeEventGroup, the"
                    + " event group associated with the field must be the event group associated with the field in"
                    + " SomeipServiceInterfaceDeployment.",objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Passes the RequiredSomeipServiceInstance type and checkDeployment, which appends
        // builders to the shared list, to RtfConstrUtil.checkNode.
        return RtfConstrUtil.checkNode(eObj, RequiredSomeipServiceInstance.class,
            (errorBuilders, node) -> checkDeployment(errorBuilders,node));
    }

    private static void checkDeployment(List<ErrorReporter.ErrorReporterBuilder> errorBuilders, RequiredSomeipServiceInstance reqInstance) {
        // With no required event groups there is no notifier to match, so nothing is reported.
        if (reqInstance.getRequiredEventGroups().isEmpty()) {
            return;
        }

        Referrable checkHasNotifier;
        ErrorReporter.ErrorReporterBuilder errorReporterBuilder;
        EList<SomeipRequiredEventGroup> requiredEventGroups = reqInstance.getRequiredEventGroups();
        for (SomeipRequiredEventGroup someipRequiredEventGroup : requiredEventGroups) {
            checkHasNotifier = checkHasNotifier(reqInstance, someipRequiredEventGroup);
            // A group is reported only when a notifier is configured for it and that notifier is
            // missing from its event group; a group with no matching Sdg gets null and passes.
            if (checkHasNotifier != null && !checkContainsNotifier(someipRequiredEventGroup, checkHasNotifier)) {
                // The report targets the event group object itself and names the Notifier field.
                errorReporterBuilder = ErrorReporter.builder().reportEObj(someipRequiredEventGroup).reportFields(
                    "Notifier");
                errorBuilders.add(errorReporterBuilder);
            }
        }
    }

    /**
     * Returns the referrable of the first sdxf of the first Sdg that has the notifier gid,
     * non-null contents, a first sdx that is exactly the given group, and a non-null referrable;
     * returns null if no Sdg qualifies.
     */
    private static Referrable checkHasNotifier(RequiredSomeipServiceInstance instance,
        SomeipRequiredEventGroup someipRequiredEventGroup) {
        Referrable referrable;
        AdminData adminData = instance.getAdminData();
        // Without AdminData no notifier can be configured for any group.
        if (adminData == null) {
            return null;
        }

        SdgContents sdgContents;
        EList<Sdg> sdgsList = adminData.getSdgs();
        for (Sdg sdg : sdgsList) {
            if (FIELD_NOTIFIER.equals(sdg.getGid())) {
                sdgContents = sdg.getSdgContentsType();
                if (sdgContents != null) {
                    EList<Referrable> sdxs = sdgContents.getSdxs();
                    if (sdxs.isEmpty()) {
                        continue;
                    }
                    else if (sdxs.get(0) != someipRequiredEventGroup) {
                        continue;
                    }
                    if (sdgContents.getSdxfs().isEmpty()) {
                        continue;
                    }
                    else if (((ReferrableRefConditional) sdgContents.getSdxfs().get(0)).getReferrable() == null) {
                        continue;
                    }
                    referrable = ((ReferrableRefConditional) sdgContents.getSdxfs().get(0)).getReferrable();
                    return referrable;
                }
            }
        }
        return null;
    }

    /**
     * Returns true only when the group references an event group whose events contain the
     * notifier; a missing or empty event group returns false, and the caller then reports the
     * group.
     */
    private static boolean checkContainsNotifier(SomeipRequiredEventGroup someipRequiredEventGroup,Referrable checkHasNotifier) {
        if (someipRequiredEventGroup.getEventGroup() == null || someipRequiredEventGroup.getEventGroup().getEvents()
            .isEmpty()) {
            return false;
        }
        EList<SomeipEventDeployment> events = someipRequiredEventGroup.getEventGroup().getEvents();
        // Uses EList.contains, so the notifier has to match one of the listed
        // SomeipEventDeployment entries.
        if(events.contains(checkHasNotifier))
            return true;
        return false;
    }
}
