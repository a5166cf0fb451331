/*
 * Static helpers shared by validators. They quote element short names for messages, build a
 * qualified name for a mapping from the set that holds it, start an error-report builder for one
 * failed feature, and collect an element's special data groups that match a gid. The methods keep
 * no state and can be called in any order.
 */
package com.huawei.vrtf.validation.util;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TransformationPropsToServiceInterfaceElementMappingSet;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The validation utils
 *
 */
public class ValidationUtil {
    /**
     * Get Referrable short name
     *
     * @param element Referrable
     * @return ShortName
     */
    public static String getReferrableShortName(Referrable element) {
        // The result is always wrapped in double quotes: a short name Foo gives "Foo", and an
        // empty one gives the placeholder "<Null>".
        if (element.getShortName().isEmpty()) {
            return "\"<Null>\"";
        }
        return "\"" + element.getShortName() + "\"";
    }

    /**
     * Get TransformationPropsToServiceInterfaceElementMapping's fully quality name
     *
     * @param node TransformationPropsToServiceInterfaceElementMapping
     * @return short name
     */
    public static String getTransformationPropsToServiceInterfaceElementMappingPathName(
            TransformationPropsToServiceInterfaceElementMapping node) {
        String shortname = null;
        // Returns null when the mapping is not held directly in a mapping set. Otherwise it joins
        // the names with a quoted separator, so Set1 and Map1 give Set1"'s "Map1.
        if (node.eContainer() instanceof TransformationPropsToServiceInterfaceElementMappingSet) {
            shortname = ((TransformationPropsToServiceInterfaceElementMappingSet) node.eContainer()).getShortName()
                    + "\"'s \"" + node.getShortName();
        }
        return shortname;
    }

    /**
     * errorReporter info
     *
     * @param eObj eObj 
     * @param feature feature
     * @param featureClass featureClass
     * @return ErrorReporterBuilder
     */
    public static ErrorReporter.ErrorReporterBuilder errorReporter(EObject eObj, EStructuralFeature feature,
            Class<? extends EObject> featureClass) {
        // Starts a builder with the object and one failed feature tagged with featureClass; more
        // report calls can be chained on the result.
        return ErrorReporter.builder().reportEObj(eObj).reportFailedEStructuralFeatures(feature, featureClass);
    }

    /**
     * get sdgs
     *
     * @param element element 
     * @param gid gid
     * @return List<Object>
     */
    public static List<Object> getSdgs(ARElement element, String gid) {
        List<Object> objects = new ArrayList<>();
        // Without admin data the empty list comes back. Otherwise only Sdg entries whose gid
        // equals the given one are kept, in model order. gid must be non-null because equals is
        // called on it.
        if (element.getAdminData() != null) {
            EList<Sdg> sdgs = element.getAdminData().getSdgs();
            for (Sdg sdg : sdgs) {
                if (gid.equals(sdg.getGid())) {
                    objects.add(sdg);
                }
            }
            return objects;
        } else {
            return objects;
        }
    }
}
