/*
 * Turns each ResourceIAM model in the given model sets into one access-control strategy object
 * whose subject is the process name returned by IamJsonUtil.getProcessName. resourceIAM2IamJson
 * creates the strategy's type list, a single rule in group "aos" and that rule's teac list, then
 * passes these lists and a labeling file list to the two private helpers, which append to them in
 * place. Child ResourceLabel models are handled before ResourceOperation models, so label entries
 * come first in the type and teac lists. The labeling section is attached only when some
 * per_remote_file label added a path.
 */
package com.huawei.vrtf.generator.iam.maintenance.genhxmltoaccesscontroljson;

import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;
import com.huawei.vrtf.generator.iam.maintenance.DdsSIPCAccessStrategyJson;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;

/**
 * 基于hxml生成接入控制策略json
 *
 */
public class GenResourceIAM2AccessControlJson {

    /**
     * Only the top-level models of each UserDefinedModels are checked for the ResourceIAM
     * classifier; labels and operations are then read from each match's own child models.
     */
    public static List<DdsSIPCAccessStrategyJson> resourceIAM2IamJson(List<UserDefinedModels> modelses) {
        List<UserDefinedModel> processLinuxModelList = modelses.stream().flatMap(ele -> ele.getUserDefinedModel().stream())
            .filter(ele -> "ResourceIAM".equals(ele.getClassifier())).collect(Collectors.toList());
        List<DdsSIPCAccessStrategyJson> outputList = new ArrayList<>();

        for (UserDefinedModel processLinuxModel : processLinuxModelList) {
            String identity = IamJsonUtil.getProcessName(processLinuxModel);
            // An empty process name or a null short name skips the model, so the result can hold
            // fewer strategies than there are ResourceIAM models, or none.
            if ("".equals(identity) || processLinuxModel.getShortName() == null) {
                continue;
            }

            DdsSIPCAccessStrategyJson iamJson = new DdsSIPCAccessStrategyJson();

            List<String> type = new ArrayList<>();
            List<DdsSIPCAccessStrategyJson.Rule> rules = new ArrayList<>();
            iamJson.setRules(rules);

            DdsSIPCAccessStrategyJson.Declarations declarations = new DdsSIPCAccessStrategyJson.Declarations();
            iamJson.setDeclarations(declarations);
            declarations.setType(type);

            // labeling
            DdsSIPCAccessStrategyJson.IamFile labeling = new DdsSIPCAccessStrategyJson.IamFile();
            // Both helpers receive this list, but only genResourceLabelIamInfo adds to it.
            List<DdsSIPCAccessStrategyJson.PathAndContext> file = new ArrayList<>();

            // type
            type.add(identity);

            // rule
            DdsSIPCAccessStrategyJson.Rule rule = new DdsSIPCAccessStrategyJson.Rule();
            rule.setGroup("aos");
            rule.setSubject(identity);
            rules.add(rule);

            // teac
            List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs = new ArrayList<>();
            rule.setTeac(teacs);

            // resource label
            List<UserDefinedModel> resourceLableList = (List<UserDefinedModel>) processLinuxModel.getUserDefinedModel().stream()
                .filter(ele -> "ResourceLabel".equals(ele.getClassifier())).collect(Collectors.toList());
            for (UserDefinedModel resourceLable : resourceLableList) {
                genResourceLabelIamInfo(resourceLable, type, teacs, file);
            }

            // operation
            List<UserDefinedModel> resourceOperationList = (List<UserDefinedModel>) processLinuxModel.getUserDefinedModel().stream()
                .filter(ele -> "ResourceOperation".equals(ele.getClassifier())).collect(Collectors.toList());
            for (UserDefinedModel resourceOperation : resourceOperationList) {
                genResourceOperationIamInfo(resourceOperation, type, teacs, file);
            }

            // With no collected paths the labeling field is left unset rather than given an empty
            // file list.
            if (!file.isEmpty()) {
                labeling.setFile(file);
                declarations.setLabeling(labeling);
            }
            outputList.add(iamJson);
        }
        return outputList;
    }

    /**
     * Reads one ResourceOperation child and, for each label referenced through its name parameter,
     * adds types and teacs whose operations come from this operation model; a missing name,
     * operations or resources parameter makes the call add nothing.
     */
    private static void genResourceOperationIamInfo(UserDefinedModel processLinuxModel, List<String> type,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs, List<DdsSIPCAccessStrategyJson.PathAndContext> file) {
        UserDefinedParameter name = IamJsonUtil.getParameter("ResourceOperation.name", processLinuxModel.getUserDefinedParameter());
        UserDefinedParameter operations = IamJsonUtil.getParameter("ResourceOperation.operations", processLinuxModel.getUserDefinedParameter());
        UserDefinedParameter resources = IamJsonUtil.getParameter("ResourceOperation.resources", processLinuxModel.getUserDefinedParameter());
        if (name == null || operations == null || resources == null) {
            return;
        }

        String resource = resources.getValue();
        // Resources are split on commas without trimming, so "a, b" gives "a" and " b", and an
        // empty value yields one empty element.
        String[] split = resource.split(",");

        String operation = operations.getValue();
        List<String> operationList = new ArrayList<>();
        // Operations here are semicolon-separated and lower-cased with the English locale, e.g.
        // "Read;WRITE" becomes ["read", "write"]; every teac created in this call holds this same
        // list instance.
        Arrays.asList(operation.split(";")).forEach(e -> operationList.add(e.toLowerCase(Locale.ENGLISH)));

        // A referenced label without a "ResourceLabel.class" parameter adds nothing.
        EList<UserDefinedModel> ref = name.getRef();
        for (UserDefinedModel userDefinedModel : ref) {
            String labelName = userDefinedModel.getShortName();
            UserDefinedParameter clazz = IamJsonUtil.getParameter("ResourceLabel.class", userDefinedModel.getUserDefinedParameter());
            if (clazz == null) {
                continue;
            }
            // A "per_local_file" ref adds nothing; the remaining labels are still handled.
            if ("per_local_file".equals(clazz.getValue())) {
                continue;
            }

            // For a per_kv_group label the groups come from this operation's resources, not the
            // label's: resources "g1,g2" add the types and teac objects per_resmgr_group_g1 and
            // per_resmgr_group_g2.
            if ("per_kv_group".equals(clazz.getValue())) {
                for (String s : split) {
                    type.add("per_resmgr_group_" + s);

                    DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                    teac.setClazz(clazz.getValue());
                    teac.setObject("per_resmgr_group_" + s);
                    teac.setOperation(operationList);
                    teacs.add(teac);
                }
            }

            // These three classes add one type and one teac named after the label's short name;
            // any other class value adds nothing.
            if ("per_remote_file".equals(clazz.getValue()) || "key".equals(clazz.getValue()) || "cert".equals(clazz.getValue())) {
                type.add(labelName);
                DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                teac.setClazz(clazz.getValue());
                teac.setObject(labelName);
                teac.setOperation(operationList);
                teacs.add(teac);
            }
        }

    }

    /**
     * Handles a ResourceLabel child from its own parameters, adding types and teacs in the same
     * way as the operation path; for per_remote_file it also records one labeling entry per
     * resource path.
     */
    private static void genResourceLabelIamInfo(UserDefinedModel processLinuxModel, List<String> type,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs, List<DdsSIPCAccessStrategyJson.PathAndContext> file) {
        String labelName = processLinuxModel.getShortName();
        UserDefinedParameter clazz = IamJsonUtil.getParameter("ResourceLabel.class", processLinuxModel.getUserDefinedParameter());
        UserDefinedParameter operations = IamJsonUtil.getParameter("ResourceLabel.operations", processLinuxModel.getUserDefinedParameter());
        UserDefinedParameter resources = IamJsonUtil.getParameter("ResourceLabel.resources", processLinuxModel.getUserDefinedParameter());
        if (clazz == null || operations == null || resources == null) {
            return;
        }

        String resource = resources.getValue();
        String[] split = resource.split(",");

        String operation = operations.getValue();
        // Label operations use a braced, comma-separated form: "{Read, Write}" loses its braces
        // and spaces to become "Read,Write", which then splits and lower-cases to ["read",
        // "write"].
        String replace = operation.replace("{", "").replace("}", "").replace(" ", "");
        List<String> operationList = new ArrayList<>();
        Arrays.asList(replace.split(",")).forEach(e -> operationList.add(e.toLowerCase(Locale.ENGLISH)));

        // A per_local_file label contributes no type, teac or labeling entry.
        if ("per_local_file".equals(clazz.getValue())) {
            return;
        }

        if ("per_kv_group".equals(clazz.getValue())) {
            for (String s : split) {
                type.add("per_resmgr_group_" + s);

                DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                teac.setClazz(clazz.getValue());
                teac.setObject("per_resmgr_group_" + s);
                teac.setOperation(operationList);
                teacs.add(teac);
            }
        }

        if ("per_remote_file".equals(clazz.getValue()) || "key".equals(clazz.getValue()) || "cert".equals(clazz.getValue())) {
            type.add(labelName);
            DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
            teac.setClazz(clazz.getValue());
            teac.setObject(labelName);
            teac.setOperation(operationList);
            teacs.add(teac);
        }

        // 只有per_remote_file需要生成labeling
        if ("per_remote_file".equals(clazz.getValue())) {
            // Each comma-separated resource becomes a path tagged with the label name, e.g.
            // resources "/a,/b" on label L give {path "/a", context L} and {path "/b", context L}.
            for (String s : split) {
                DdsSIPCAccessStrategyJson.PathAndContext pathAndContext = new DdsSIPCAccessStrategyJson.PathAndContext();
                pathAndContext.setContext(labelName);
                pathAndContext.setPath(s);
                file.add(pathAndContext);
            }
        }
    }
}
