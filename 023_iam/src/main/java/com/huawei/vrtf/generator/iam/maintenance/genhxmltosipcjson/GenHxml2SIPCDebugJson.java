/*
 * Builds the SIPC access-control strategy for the dfx_tool_t subject by merging every teac from
 * the per-process and per-domain strategies into one list keyed by object and class.
 * genHxml2SIPCDebugJson drives the flow: mergeTeac and addOperation fill a list of Strategy
 * entries, which become teacs again and are reused, along with a fixed dfx_tool_t topic teac, in
 * one rule for dfx_tool_t and one rule per Process model. The result is sorted, extended with
 * "unknown_t" and written as dfx_tool_t.json through IamJsonUtil. getAllDfxProcessIdentity
 * separately lists unreferenced DFX tool processes.
 */
package com.huawei.vrtf.generator.iam.maintenance.genhxmltosipcjson;

import com.google.gson.Gson;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;
import com.huawei.vrtf.generator.iam.maintenance.DdsSIPCAccessStrategyJson;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

/**
 * debug进程生成SIPC接入控制策略的json文本信息
 *
 */
public class GenHxml2SIPCDebugJson {
    /**
     * Collects the short names of DFX tool Process models that are not referenced by other models.
     * Only processes whose isDfxTool flag is set are included.
     */
    public static List<String> getAllDfxProcessIdentity(List<UserDefinedModels> modelses) {
        List<String> allDfxProcessIdentity = new ArrayList<>();
        List<UserDefinedModel> allModels = modelses.stream().flatMap(ele -> ele.getUserDefinedModel().stream()).collect(Collectors.toList());
        allModels.stream().filter(ele -> "Process".equals(ele.getClassifier())).forEach(ele -> {
            UserDefinedParameter dfxParameter = IamJsonUtil.getParameter("Process.type", ele.getUserDefinedParameter());
            // The flag is the "Process.type" parameter compared case-sensitively to "true"; a
            // missing parameter counts as false.
            boolean isDfxTool = dfxParameter != null && "true".equals(dfxParameter.getValue());
            String shortName = ele.getShortName();
            if (isDfxTool && shortName != null && !shortName.isEmpty() && !IamJsonUtil.isReferenced(ele, allModels)) {
                allDfxProcessIdentity.add(shortName);
            }
        });
        return allDfxProcessIdentity;
    }

    /**
     * Merge key for teacs: equals and hashCode use only object and clazz, so indexOf finds an
     * entry with the same pair whatever its operations; operations holds their union in first-seen
     * order.
     */
    private static class Strategy {
        private String object;
        private String clazz;
        private List<String> operations = new ArrayList<>();

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Strategy)) {
                return false;
            } else {
                Strategy teacObj = (Strategy) obj;
                if (!StringUtils.equals(object, teacObj.object)) {
                    return false;
                }
                if (!StringUtils.equals(clazz, teacObj.clazz)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((object == null) ? 0 : object.hashCode());
            result = prime * result + ((clazz == null) ? 0 : clazz.hashCode());
            return result;
        }
    }

    /**
     * sipcJsons are merged before the domainIdAndOutputJson values, which fixes the pre-sort order
     * of merged teacs and their operations; a strategy with null rules, a rule with a null teac
     * list or a teac with null operations is skipped.
     */
    public static DdsSIPCAccessStrategyJson genHxml2SIPCDebugJson(List<UserDefinedModels> modelses,
        List<DdsSIPCAccessStrategyJson> sipcJsons, Map<Integer, DdsSIPCAccessStrategyJson> domainIdAndOutputJson,
        File iamStrategyDirectory, Gson gson) throws Exception, IOException {
        DdsSIPCAccessStrategyJson allMergedJson = new DdsSIPCAccessStrategyJson();

        DdsSIPCAccessStrategyJson.Declarations declarations = new DdsSIPCAccessStrategyJson.Declarations();
        declarations.setType(new ArrayList<>());
        allMergedJson.setDeclarations(declarations);
        allMergedJson.setRules(new ArrayList<>());
        DdsSIPCAccessStrategyJson.Rule allMergedRules = new DdsSIPCAccessStrategyJson.Rule();
        allMergedJson.getRules().add(allMergedRules);
        allMergedRules.setGroup("aos");
        allMergedRules.setSubject("dfx_tool_t");
        allMergedRules.setTeac(new ArrayList<>());

        List<Strategy> strategies = new ArrayList<>();
        for (DdsSIPCAccessStrategyJson json : sipcJsons) {
            if (json.getRules() == null) {
                continue;
            }
            mergeTeac(strategies, json);
        }

        for (DdsSIPCAccessStrategyJson domainIdJson : domainIdAndOutputJson.values()) {
            if (domainIdJson.getRules() == null) {
                continue;
            }
            mergeTeac(strategies, domainIdJson);
        }

        // Each merged teac gets a fresh operation list copied from its strategy, and these same
        // teac objects then go into the dfx_tool_t rule and into every process rule.
        List<DdsSIPCAccessStrategyJson.Rule.Teac> mergedTeacs = strategies.stream().map(strategy -> {
            DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
            teac.setObject(strategy.object);
            teac.setClazz(strategy.clazz);
            teac.setOperation(new ArrayList<>());
            teac.getOperation().addAll(strategy.operations);
            return teac;
        }).collect(Collectors.toList());
        allMergedRules.getTeac().addAll(mergedTeacs);

        declarations.getType().add("dfx_tool_t");
        // The dfx_tool_t types are the subject, every merged object, then dfx_tool_t again; an
        // object merged under two classes is listed once per class.
        declarations.getType().addAll(allMergedRules.getTeac().stream().map(DdsSIPCAccessStrategyJson.Rule.Teac::getObject).collect(Collectors.toList()));
        declarations.getType().add("dfx_tool_t");

        // The fixed teac is added after the type list is built, so its object is not repeated
        // among the merged objects; the same instance is reused in each process rule.
        DdsSIPCAccessStrategyJson.Rule.Teac dfxTeac = getDfxTeac();
        allMergedRules.getTeac().add(dfxTeac);

        // Uses every named Process model, not only DFX ones; each one appends its identity, all
        // merged objects and dfx_tool_t to the shared type list, and gets a rule with the same
        // teacs as dfx_tool_t.
        for (String processIdentity : getAllProcessIdentity(modelses)) {
            declarations.getType().add(processIdentity);
            declarations.getType().addAll(mergedTeacs.stream().map(DdsSIPCAccessStrategyJson.Rule.Teac::getObject).collect(Collectors.toList()));
            declarations.getType().add("dfx_tool_t");
            DdsSIPCAccessStrategyJson.Rule dfxRule = new DdsSIPCAccessStrategyJson.Rule();
            dfxRule.setGroup("aos");
            dfxRule.setSubject(processIdentity);
            dfxRule.setTeac(new ArrayList<>());
            dfxRule.getTeac().addAll(mergedTeacs);
            dfxRule.getTeac().add(dfxTeac);
            allMergedJson.getRules().add(dfxRule);
        }

        DdsSIPCAccessStrategyJson jsonSorted = IamJsonUtil.sortByRuleTeacObject(allMergedJson);

        // Added after sorting, so the sort does not move it and it is the last type in the written
        // file.
        jsonSorted.getDeclarations().getType().add("unknown_t");

        String jsonString = gson.toJson(jsonSorted);
        // getCanonicalPath can throw IOException before anything is written.
        IamJsonUtil.createProccessFile(jsonString, iamStrategyDirectory.getCanonicalPath(), "dfx_tool_t.json");
        // Returns allMergedJson, the object built before sortByRuleTeacObject, not jsonSorted.
        return allMergedJson;
    }

    private static DdsSIPCAccessStrategyJson.Rule.Teac getDfxTeac() {
        final DdsSIPCAccessStrategyJson.Rule.Teac dfxTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        dfxTeac.setObject("dfx_tool_t");
        dfxTeac.setClazz("sipc_topic");
        // Arrays.asList gives a fixed-size list, so adding an operation to this teac would throw
        // UnsupportedOperationException.
        dfxTeac.setOperation(Arrays.asList("register_writer", "register_reader", "bind_writer"));
        return dfxTeac;
    }

    /**
     * Example: teacs (A, sipc_topic, [read]) and then (A, sipc_topic, [read, write]) merge into
     * one entry A with [read, write], while (A, other_class, ...) stays a separate entry.
     */
    private static void mergeTeac(List<Strategy> strategies, DdsSIPCAccessStrategyJson json) {
        for (DdsSIPCAccessStrategyJson.Rule rule : json.getRules()) {
            if (rule.getTeac() == null) {
                continue;
            }
            for (DdsSIPCAccessStrategyJson.Rule.Teac teac : rule.getTeac()) {
                if (teac.getOperation() == null) {
                    continue;
                }
                Strategy strategy = new Strategy();
                strategy.object = teac.getObject();
                strategy.clazz = teac.getClazz();
                // indexOf scans the list linearly with Strategy.equals, so each teac costs a pass
                // over the distinct entries seen so far.
                int index = strategies.indexOf(strategy);
                addOperation(strategies, teac, strategy, index);
            }
        }
    }

    private static void addOperation(List<Strategy> strategies, DdsSIPCAccessStrategyJson.Rule.Teac teac, Strategy strategy, int index) {
        if (index >= 0) {
            Strategy mergedStrategy = strategies.get(index);
            for(String operation : teac.getOperation()) {
                if (!mergedStrategy.operations.contains(operation)) {
                    mergedStrategy.operations.add(operation);
                }
            }
        } else {
            // A new entry takes its first operation list as given, duplicates included; only later
            // merges skip operations already present.
            strategy.operations.addAll(teac.getOperation());
            strategies.add(strategy);
        }
    }

    /**
     * Unlike getAllDfxProcessIdentity, this applies no type or reference filter, and a repeated
     * short name is returned once per model.
     */
    private static List<String> getAllProcessIdentity(List<UserDefinedModels> modelses) {
        List<String> allProcessIdentity = new ArrayList<>();
        List<UserDefinedModel> allModels = modelses.stream().flatMap(ele -> ele.getUserDefinedModel().stream()).collect(Collectors.toList());
        allModels.stream().filter(ele -> "Process".equals(ele.getClassifier())).forEach(ele -> {
            String shortName = ele.getShortName();
            if (shortName != null && !shortName.isEmpty()) {
                allProcessIdentity.add(shortName);
            }
        });
        return allProcessIdentity;
    }
}
