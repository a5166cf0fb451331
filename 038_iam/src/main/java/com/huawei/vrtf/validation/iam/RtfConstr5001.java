/*
 * Checks that a ComFieldGrant whose design reference is set carries the same role as that
 * ComFieldGrantDesign. When the roles differ it reports two errors: one on the grant's role and
 * one on the design's role. doValidate hands checkNode and a print callback to
 * IamValidator.doValidate. Roles are compared only when both are explicitly set. Any other object,
 * a missing design or an unset role produces no report.
 */
package com.huawei.vrtf.validation.iam;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComFieldGrantDesign;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComgrantPackage;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.FieldAccessEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComFieldGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IdentityaccessmanagementPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr5001 extends AbstractValidatorDisabled
        implements IdentityaccessmanagementPackage.Literals,
                ComgrantPackage.Literals {
    /**
     * The lambda prints the mismatch message for each reported object passed back by IamValidator.
     */
    public boolean doValidate(EObject eObj) {
        return IamValidator.doValidate(eObj,
                this::checkNode,
                o -> print("A Com Field Grant references a Com Field Grant Design," +
                                " but the Role value in the Com Field Grant is not the same as" +
                                " that in the referenced Com Field Grant Design.",
                o));
    }

    /**
     * Returns an empty list, or a list of exactly two reports, for the grant and for the design,
     * when their roles differ.
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        if (!(eObj instanceof ComFieldGrant)) {
            return errorReporterBuilders;
        }

        ComFieldGrant comFieldGrant = (ComFieldGrant) eObj;

        ComFieldGrantDesign fieldGrantDesign = comFieldGrant.getDesign();

        // Without a referenced design there is nothing to compare against.
        if (fieldGrantDesign == null) {
            return errorReporterBuilders;
        }

        // isSetRole asks whether the attribute was explicitly set. An unset role on either side
        // skips the comparison, even if its default would differ from the other side.
        if (comFieldGrant.isSetRole() && fieldGrantDesign.isSetRole()) {
            FieldAccessEnum fieldGrantRole = comFieldGrant.getRole();
            FieldAccessEnum fieldGrantDesignRole = fieldGrantDesign.getRole();

            // FieldAccessEnum constants are singletons, so != compares the values themselves.
            if (fieldGrantRole != fieldGrantDesignRole) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder1 =
                        ErrorReporter.builder()
                                .reportEObj(comFieldGrant)
                                .reportFailedEStructuralFeatures(
                                        COM_FIELD_GRANT__ROLE);
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder2 =
                        ErrorReporter.builder()
                                .reportEObj(fieldGrantDesign)
                                .reportFailedEStructuralFeatures(
                                        COM_FIELD_GRANT_DESIGN__ROLE);
                errorReporterBuilders.add(errorReporterBuilder1);
                errorReporterBuilders.add(errorReporterBuilder2);
            }
            return errorReporterBuilders;
        }

        return errorReporterBuilders;
    }
}
