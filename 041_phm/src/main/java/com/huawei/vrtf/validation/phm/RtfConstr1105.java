/*
 * Detects circular references among PhmLogicalExpression objects, where each expression points to
 * the expressions it takes as logical expression arguments. checkNode collects every expression
 * from the PlatformHealthManagementContribution objects in the resources' cache and walks each one
 * depth first. It compares nodes by object identity and adds a report, attached to the starting
 * expression, whenever the walk closes a loop. The checkContributionList override instead numbers
 * expressions by short name, builds a directed edge list and runs Kahn's topological sort through
 * checkReference and topologicalSort. If not every node can be ordered, a cycle exists and one
 * remaining expression gets a printed message.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmLogicalExpression;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.util.ValidationLogUtil;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * RtfConstr1105 : The same PhmLogicalExpression can not contain circular reference
 */
@SuppressWarnings("checkstyle:VisibilityModifier")
@Validate
public class RtfConstr1105 extends BaseConstr000105 implements PlatformhealthmanagementPackage.Literals {
    /**
     * A directed edge between the numeric ids assigned in checkContributionList: source is the
     * containing expression, target is one of its logical expression arguments.
     */
    private static class Edge {
        int source;
        int target;

        public Edge(int nowLogiclId, int tmpLogiclId) {
            source = nowLogiclId;
            target = tmpLogiclId;
        }
    }

    /**
     * checkNode
     *
     * @param resources resources
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache groups objects by EClass. A null entry means the resources hold no
        // contribution, which yields no reports.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Set<EObject> values = resultMap.get(PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION);
        if (values == null) {
            return errorReporterBuilders;
        }
        List<PlatformHealthManagementContribution> phmList = new ArrayList<>();
        allLogical(values, phmList);
        errorReporterBuilders.addAll(checkContributionList(phmList));
        return errorReporterBuilders;
    }

    /**
     * The instanceof test filters the set before the cast, so only contributions reach phmList.
     */
    private static void allLogical(Set<EObject> values, List<PlatformHealthManagementContribution> phmList) {
        values.forEach(item -> {
            if (item instanceof PlatformHealthManagementContribution) {
                phmList.add((PlatformHealthManagementContribution) item);
            }
        });
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkContributionList(
            List<PlatformHealthManagementContribution> phmList) {
        List<PhmLogicalExpression> phmLogicalExpressionList = new ArrayList<>();
        // Expressions from all contributions are pooled into one list, so each of them becomes the
        // root of its own walk in getErrorReporterBuilder.
        phmList.forEach(item -> phmLogicalExpressionList.addAll(item.getLogicalExpressions()));
        return getErrorReporterBuilder(phmLogicalExpressionList);
    }

    private static List<ErrorReporter.ErrorReporterBuilder> getErrorReporterBuilder(
            List<PhmLogicalExpression> phmLogicalExpressionList) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (PhmLogicalExpression phmLogicalExpression : phmLogicalExpressionList) {
            for (PhmLogicalExpression logicalExpressionList : phmLogicalExpression.getLogicalExpressionArguments()) {
                // A direct self-reference is reported at once, without walking further.
                if (logicalExpressionList == phmLogicalExpression) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(phmLogicalExpression)
                            .reportFailedEStructuralFeatures(PHM_LOGICAL_EXPRESSION__LOGICAL_EXPRESSION_ARGUMENTS);
                    errorReporterBuilders.add(errorReporterBuilder);
                } else {
                    // Each first-level argument gets a fresh path map holding only the root, so a
                    // later branch from the same root never sees marks left by an earlier one. The
                    // value 1 only marks presence.
                    Map<PhmLogicalExpression, Integer> results = new HashMap<>();
                    results.put(phmLogicalExpression, 1);
                    // For R → A → R, the walk from A finds R already in results and reports
                    // against R. For R → A → B → A, the loop does not pass through R but is still
                    // reported against R.
                    recursion(logicalExpressionList, results, phmLogicalExpression, errorReporterBuilders);
                }
            }
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> recursion(PhmLogicalExpression logicalExpressions,
                                                                      Map<PhmLogicalExpression, Integer> results,
                                                                      PhmLogicalExpression phmLogicalExpression,
                                                                      List<ErrorReporter.ErrorReporterBuilder>
                                                                              errorReporterBuilders) {
        // recursion only fetches the node's argument list and hands it to getCircleResult, and the
        // two call each other to walk depth first. The returned list is the same one passed in, so
        // callers can ignore it.
        List<PhmLogicalExpression> logicalExpressionArguments = logicalExpressions.getLogicalExpressionArguments();
        return getCircleResult(logicalExpressions, results, phmLogicalExpression, errorReporterBuilders,
                logicalExpressionArguments);
    }

    /**
     * Each report is attached to the root expression, not to the node where the cycle closes.
     * Reaching a node already on the current path is reported; a diamond (two paths to one shared
     * child) is not, because it has no cycle.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> getCircleResult(PhmLogicalExpression logicalExpressions,
            Map<PhmLogicalExpression, Integer> results, PhmLogicalExpression phmLogicalExpression,
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            List<PhmLogicalExpression> logicalExpressionArguments) {
        Integer integer;
        for (PhmLogicalExpression logicalList : logicalExpressionArguments) {
            // A node that lists itself is reported without a break, so its remaining arguments are
            // still walked.
            if (logicalList == logicalExpressions) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(phmLogicalExpression)
                        .reportFailedEStructuralFeatures(PHM_LOGICAL_EXPRESSION__LOGICAL_EXPRESSION_ARGUMENTS);
                errorReporterBuilders.add(errorReporterBuilder);
            } else {
                // A hit means logicalList is already on the current path from the root, so this
                // edge closes a cycle.
                integer = results.get(logicalList);
                if (integer != null) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(phmLogicalExpression)
                            .reportFailedEStructuralFeatures(PHM_LOGICAL_EXPRESSION__LOGICAL_EXPRESSION_ARGUMENTS);
                    errorReporterBuilders.add(errorReporterBuilder);
                    // The break stops scanning this node's other arguments after the first cycle
                    // found here. Branches higher up the path still continue.
                    break;
                } else {
                    // Marking before recursing and unmarking afterwards keeps only the current
                    // path in results, so the walk cannot re-enter a node on that path.
                    results.put(logicalList, 1);
                    recursion(logicalList, results, phmLogicalExpression, errorReporterBuilders);
                    // Because marks are removed on return, a subexpression reachable by several
                    // paths is walked again for each of them.
                    results.remove(logicalList);
                }
            }
        }
        return errorReporterBuilders;
    }

    /**
     * Ids are dense, 0 to n-1, in first-seen order of short names, which lets checkReference use
     * them as array and list indexes.
     */
    @Override
    boolean checkContributionList(EList<PlatformHealthManagementContribution> contributionList) {
        List<PhmLogicalExpression> allLogicals = new ArrayList<>();
        Map<String, Integer> logicalIdMap = new HashMap<>();
        Map<String, PhmLogicalExpression> logicalMap = new HashMap<>();
        EList<PhmLogicalExpression> logicals;
        String logicName;
        int logicalId = 0;
        for (PlatformHealthManagementContribution contribution : contributionList) {
            logicals = contribution.getLogicalExpressions();
            for (PhmLogicalExpression logical : logicals) {
                /* skip the logic which already add */
                if (logicalMap.containsKey(logical.getShortName())) {
                    continue;
                }
                logicalIdMap.put(logical.getShortName(), logicalId);
                logicalMap.put(logical.getShortName(), logical);
                ValidationLogUtil.printDebug("Add logicalExpression: " + logical.getShortName(), getConStrName());
                logicalId++;
            }
            allLogicals.addAll(logicals);
        }

        // convert to describe a map by graph
        int logicalNum = logicalMap.size();
        // With no expressions there is no graph to sort, so the check passes.
        if (logicalNum == 0) {
            return true;
        }
        List<Edge> edgeList = new ArrayList<>();
        EList<PhmLogicalExpression> tmpList;
        for (PhmLogicalExpression logical : allLogicals) {
            tmpList = logical.getLogicalExpressionArguments();
            // Ids are looked up by short name, so edges connect names rather than objects. An
            // argument listed twice adds two parallel edges, and the in-degree counts treat both
            // consistently.
            int nowLogiclId = logicalIdMap.get(logical.getShortName());
            for (PhmLogicalExpression logicalInclude : tmpList) {
                int tmpLogiclId = logicalIdMap.get(logicalInclude.getShortName());
                Edge edge = new Edge(nowLogiclId, tmpLogiclId);
                edgeList.add(edge);
            }
        }
        List<Integer> allIndex = new ArrayList<>();
        // allIndex is an output list. checkReference fills it with every id and, on failure, trims
        // it to the ids the sort could not order, which the next lines read.
        boolean isCheckResult = checkReference(logicalNum, edgeList, logicalIdMap, allIndex);
        if (!isCheckResult) {
            // Only the first unordered id is reported, even when more expressions are involved;
            // the full set goes to the debug log from checkReference.
            logicName = findLogicInMap(logicalIdMap, allIndex.get(0));
            PhmLogicalExpression logic = logicalMap.get(logicName);
            print("PhmLogicalExpression can't contain circular references.", logic);
        }
        return isCheckResult;
    }

    private boolean checkReference(int numOflogic, List<Edge> edges, Map<String, Integer> logicalMap,
                                   List<Integer> allIndex) {
        ArrayList<ArrayList<Integer>> adjList = new ArrayList<>(); // 邻接表
        List<Integer> resultOfTopo = new ArrayList<>();
        int[] inDegreeOflogic = new int[numOflogic]; // 存放每个节点的入度
        List<String> allErrorLogics;
        // Creates one empty adjacency list per id, and seeds allIndex with every id so the failed
        // ones can later be found by subtraction.
        for (int index = 0; index < numOflogic; index++) {
            adjList.add(new ArrayList<>());
            allIndex.add(index);
        }
        for (Edge edge: edges) {
            adjList.get(edge.source).add(edge.target);
            inDegreeOflogic[edge.target]++; // target 在后面，所以他的入度要++
        }
        boolean isTopoResult = topologicalSort(adjList, inDegreeOflogic, numOflogic, resultOfTopo);
        allErrorLogics = new ArrayList<>();
        if (!isTopoResult) {
            // Ids the sort never emitted are those on a cycle or reachable only through one.
            // removeAll compares the Integers by value, leaving exactly those ids.
            allIndex.removeAll(resultOfTopo);
            isEmptyLogic(logicalMap, allIndex, allErrorLogics);
            ValidationLogUtil.printDebug("PhmLogicalExpression may exist circle : "
                    + String.join(", ", allErrorLogics), getConStrName());
        }
        return isTopoResult;
    }

    /**
     * Translates each remaining id back to its short name for the debug message, using a linear
     * search per id.
     */
    private void isEmptyLogic(Map<String, Integer> logicalMap, List<Integer> allIndex, List<String> allErrorLogics) {
        String logic;
        for (int index = 0; index < allIndex.size(); index++) {
            logic = findLogicInMap(logicalMap, allIndex.get(index));
            allErrorLogics.add(logic);
        }
    }

    /**
     * Kahn's algorithm: start from ids with no incoming edge, emit one, and decrement the
     * in-degree of each of its targets, queueing any that drop to zero. inDegreeOflogic is
     * consumed in place. Nodes in a cycle never reach zero, so res falls short of numOflogic
     * exactly when a cycle exists. For example, A→B, B→A, C→A with ids A0, B1, C2 gives in-degrees
     * 2, 1, 0. Only C is emitted, A drops to 1, and res 1 is less than 3, leaving ids 0 and 1 so A
     * is printed.
     */
    private boolean topologicalSort(ArrayList<ArrayList<Integer>> adjList, int[] inDegreeOflogic, int numOflogic,
                                    List<Integer> resultOfTopo) {
        int res = 0;
        Queue<Integer> queueOfLogic = new LinkedList<>();
        for (int index = 0; index < numOflogic; index++) {
            if (inDegreeOflogic[index] == 0)
                queueOfLogicOffer(queueOfLogic, index);
        }
        while (!queueOfLogic.isEmpty()) {
            int intTmp = queueOfLogic.poll();
            res++;
            resultOfTopo.add(intTmp);
            for (int childOfElement: adjList.get(intTmp)) {
                inDegreeOflogic[childOfElement]--;
                if (inDegreeOflogic[childOfElement] == 0) {
                    queueOfLogicOffer(queueOfLogic, childOfElement);
                }
            }
        }
        if (res == numOflogic) return true;
        return false;
    }

    private void queueOfLogicOffer(Queue<Integer> queueOfLogic, int index) {
        queueOfLogic.offer(index);
    }

    /**
     * Reverse lookup by value with a full scan. The Integer is unboxed for the comparison, and ids
     * are unique, so the first match is the only one. Returns null when no short name has that id.
     */
    private String findLogicInMap(Map<String, Integer> logicalMap, int index) {
        String result = null;
        for (Map.Entry<String, Integer> entry: logicalMap.entrySet()) {
            if (entry.getValue() == index) {
                result = entry.getKey();
                break;
            }
        }
        return result;
    }
}
