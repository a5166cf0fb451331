/*
 * Reports Referrable elements whose names collide and AdminData Sdg groups that repeat a short
 * name. checkNode(Set) compares the given elements with each other through getGroupName, then
 * scans each one's content tree. checkNode(EObject) scans only one element's content tree.
 * dealWithEContents recurses and compares the Referrable children at each level, keyed by short
 * name plus runtime class. A colliding group is reported only when it has more than one member and
 * NodeRegistedInfoUtil.judgeGlobalConstraintNature accepts it. ARPackage elements are never
 * grouped, but their children are still scanned. otherDeal checks duplicate "ShortName" values
 * among Sdgs that share a gid.
 */
package com.huawei.vrtf.validation.common;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationErrorDomain;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.common.util.NodeRegistedInfoUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.ecore.EObject;

@Validate
public class Common410003 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorInfo = checkNode(eObj);
        return errorInfo.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Set<EObject> eObjSet) {
        List<ErrorReporter.ErrorReporterBuilder> results = new ArrayList<>();
        results.addAll(checkModelReferrable(eObjSet));

        eObjSet.forEach(item -> {
            results.addAll(dealWithEContents(item.eContents()));
            results.addAll(otherDeal(item));
        });
        return results;
    }

    private List<ErrorReporter.ErrorReporterBuilder> otherDeal(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();
        if (!(eObj instanceof AdminData)) {
            return errors;
        }

        AdminData adminData = (AdminData)eObj;
        Map<String, List<Sdg>> sdgGroup = new HashMap<>();
        adminData.getSdgs().forEach(sdg -> {
            // getOrDefault with putIfAbsent stores the new list only for the first Sdg of a gid;
            // later Sdgs append to that stored list.
            List<Sdg> sdgs = sdgGroup.getOrDefault(sdg.getGid(), new ArrayList<>());
            sdgs.add(sdg);
            sdgGroup.putIfAbsent(sdg.getGid(), sdgs);
        });

        // Duplicates are only searched within one gid, so Sdgs with different gids may share a
        // name without error.
        for (List<Sdg> sdgs : sdgGroup.values()) {
            Map<String, List<Sdg>> sameNameSdgGroup = new HashMap<>();
            sdgs.forEach(sdg -> {
                SdgContents sdgContentsType = sdg.getSdgContentsType();
                // Sdgs with no contents, no "ShortName" Sd, or a null or empty value are left out
                // of the name grouping.
                if (sdgContentsType == null) {
                    return;
                }
                Optional<Sd> shortNameSdOpt = sdgContentsType.getSds()
                    .stream()
                    .filter(sd -> "ShortName".equals(sd.getGid()))
                    .findFirst();
                if (!shortNameSdOpt.isPresent()) {
                    return;
                }
                String shortName = shortNameSdOpt.get().getValue();
                if (StringUtils.isEmpty(shortName)) {
                    return;
                }
                List<Sdg> sameNameSdgs = sameNameSdgGroup.getOrDefault(shortName, new ArrayList<>());
                sameNameSdgs.add(sdg);
                sameNameSdgGroup.putIfAbsent(shortName, sameNameSdgs);
            });

            for (List<Sdg> errorSdgs : sameNameSdgGroup.values()) {
                // Every member of a duplicated name is reported: three Sdgs named the same under
                // one gid yield three builders.
                if (errorSdgs.size() > 1) {
                    errorSdgs.forEach(sdg -> {
                        errors.add(ErrorReporter.builder().reportEObj(sdg));
                    });
                }
            }
        }

        return errors;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // This path never compares eObj with its peers, only its descendants and, if it is
        // AdminData, its Sdgs.
        List<ErrorReporter.ErrorReporterBuilder> dealWithEContents = dealWithEContents(eObj.eContents());
        dealWithEContents.addAll(otherDeal(eObj));
        return dealWithEContents;
    }

    private List<ErrorReporter.ErrorReporterBuilder> dealWithEContents(List<EObject> eContents) {
        List<ErrorReporter.ErrorReporterBuilder> results = new ArrayList<>();
        List<Referrable> subReferrable = new ArrayList<>();
        eContents.forEach(ele -> {
            if (ele instanceof Referrable) {
                subReferrable.add((Referrable) ele);
            }

            // Recursion follows the model nesting, so every level of the tree gets its own sibling
            // comparison.
            if (ele.eContents().size() > 0) {
                results.addAll(dealWithEContents(ele.eContents()));
            }
        });

        // The comparison runs once per level, after all direct children are gathered, so only
        // siblings are compared with each other.
        results.addAll(checkSubReferrable(subReferrable));
        return results;
    }

    private static boolean filterNode(EObject ele) {
        // 不对ARPACKAGE进行处理
        if (ARPackage.class.isInstance(ele)) {
            return false;
        }

        return true;
    }

    private List<ErrorReporter.ErrorReporterBuilder> checkModelReferrable(Set<EObject> modelReferrable) {
        List<ErrorReporter.ErrorReporterBuilder> results = new ArrayList<>();
        List<Referrable> result = new ArrayList<>();
        modelReferrable.stream()
            .filter(ele -> ele instanceof Referrable && filterNode(ele))
            .map(Referrable.class::cast)
            .filter(ele -> StringUtils.isNotEmpty(ele.getShortName()))
            .collect(Collectors.groupingBy(ele -> getGroupName(ele)))
            .entrySet()
            .forEach(entry -> {
                // Each member of a qualifying group is reported separately.
                if (entry.getValue().size() > 1 && judgeGlobalConstraintNature(entry.getValue())) {
                    result.addAll(entry.getValue());
                }
            });

        result.forEach(ele -> {
            results.add(ErrorReporter.builder().reportEObj(ele));
        });
        return results;
    }

    /**
     * For these three types the key is the package path alone, so two of them in the same package
     * collide whatever their short names. Other types collide when their short names are equal,
     * across packages.
     */
    private String getGroupName(Referrable ele) {
        if (StdCppImplementationDataType.class.isInstance(ele)
                || ApApplicationErrorDomain.class.isInstance(ele)
                || ServiceInterface.class.isInstance(ele)) {
            return EmfUtil.getARPackagePath(ele);
        }

        return ele.getShortName();
    }

    private List<ErrorReporter.ErrorReporterBuilder> checkSubReferrable(List<Referrable> subReferrable) {
        List<ErrorReporter.ErrorReporterBuilder> results = new ArrayList<>();
        List<Referrable> result = new ArrayList<>();
        // For example, two children of the same class both named Foo share one key and collide,
        // while a class A child and a class B child named Foo do not.
        Map<String, List<Referrable>> subMap = subReferrable.stream()
            .filter(ele -> filterNode(ele))
            .map(Referrable.class::cast)
            .filter(ele -> !"".equals(ele.getShortName()))
            .collect(Collectors.groupingBy(ele -> String.valueOf(ele.getShortName()) + "_" + ele.getClass()));

        subMap.entrySet().forEach(entry -> {
            if (entry.getValue().size() > 1 && judgeGlobalConstraintNature(entry.getValue())) {
                result.addAll(entry.getValue());
            }
        });

        result.forEach(ele -> {
            results.add(ErrorReporter.builder().reportEObj(ele));
        });

        return results;
    }

    /**
     * Lets NodeRegistedInfoUtil decide whether a group of same-keyed elements counts as a
     * duplicate.
     */
    private boolean judgeGlobalConstraintNature(List<Referrable> refers) {
        return NodeRegistedInfoUtil.judgeGlobalConstraintNature(refers);
    }
}
