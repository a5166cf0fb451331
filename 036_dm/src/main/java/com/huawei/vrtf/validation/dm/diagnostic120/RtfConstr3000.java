/*
 * Checks the argument types of the requestResult, start and stop operations of every
 * DiagnosticRoutineInterface in the cached model. Each argument is first tested against
 * SCOPE_CATEGORYS. Then, within its IN arguments and within its OUT arguments, every argument
 * except the last is tested against VARIABLE_CATEGORYS. Each failing argument becomes one builder,
 * so one argument can be reported by both tests. Types that are not StdCppImplementationDataType
 * pass both tests, and types flagged by StdCppImplDataTypeUtil.judgeCircleRefer are skipped. The
 * EObject doValidate always returns true, so findings surface only through checkNode.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticRoutineInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticportinterfacePackage;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.swcomponent.datatype.dataprototypes.DataprototypesPackage;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.util.StdCppImplDataTypeUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * RtfConstr3000
 * 校验DiagnosticRoutineInterface各操作的参数类型须为Scope类别, 且IN/OUT参数中除最后一个外不允许使用可变类型
 *
 */
@Validate
public class RtfConstr3000 extends AbstractValidatorDisabled implements DiagnosticportinterfacePackage.Literals,
    DataprototypesPackage.Literals {

    /**
     * Categories that an argument type, or the type a TYPE_REFERENCE points to, is allowed to
     * have.
     */
    private static final String[] SCOPE_CATEGORYS = {"VALUE", "VECTOR", "ARRAY",
        "STRING", "FIXED_STRING", "STRUCTURE"};

    /**
     * Categories counted as variable; a type with one of these is allowed only as the last IN or
     * the last OUT argument.
     */
    private static final String[] VARIABLE_CATEGORYS = {"VECTOR", "ARRAY",
        "STRING", "FIXED_STRING", "STRUCTURE"};

    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);

        // A model without DiagnosticRoutineInterface objects yields an empty set and therefore no
        // builders.
        Set<EObject> objects = resultMap.getOrDefault(DIAGNOSTIC_ROUTINE_INTERFACE, Collections.emptySet());
        return dealWithNode(objects);
    }

    private List<ErrorReporter.ErrorReporterBuilder> dealWithNode(Set<EObject> objSet) {
        List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        List<DiagnosticRoutineInterface> diagnosticRoutineInterfaces = objSet.stream()
                .filter(obj -> obj instanceof DiagnosticRoutineInterface)
                .map(DiagnosticRoutineInterface.class::cast)
                .collect(Collectors.toList());

        diagnosticRoutineInterfaces.forEach(ele -> {
            builders.addAll(collectErrors(ele));
        });

        return builders;
    }

    private List<ErrorReporter.ErrorReporterBuilder> collectErrors(DiagnosticRoutineInterface diagnosticRoutineInterface) {
        List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        // A missing operation comes back null, and both judge methods return no builders for it.
        ClientServerOperation requestResultOperations = diagnosticRoutineInterface.getRequestResult();
        ClientServerOperation startOperations = diagnosticRoutineInterface.getStart();
        ClientServerOperation stopOperations = diagnosticRoutineInterface.getStop();

        // 判断参数类型是否为Scope的参数
        builders.addAll(judgeScopeOperation(requestResultOperations));
        builders.addAll(judgeScopeOperation(startOperations));
        builders.addAll(judgeScopeOperation(stopOperations));

        // 判断in和out的可变参数个数多余1
        builders.addAll(judgeVariableOperation(requestResultOperations));
        // The variable checks run after all the scope checks, so in the result every scope builder
        // comes before the variable builders.
        builders.addAll(judgeVariableOperation(startOperations));
        builders.addAll(judgeVariableOperation(stopOperations));
        return builders;
    }

    private List<ErrorReporter.ErrorReporterBuilder> judgeScopeOperation(ClientServerOperation operations) {
        List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        if (operations == null) {
            return builders;
        }
        // Arguments are checked in model order, and each failing one is reported on the argument
        // itself.
        List<ArgumentDataPrototype> arguments = operations.getArguments();
        // 判断参数类型是否为Scope的参数
        arguments.forEach(item -> {
            // 处理CppCycle
            if (StdCppImplDataTypeUtil.judgeCircleRefer(item.getType())) {
                return;
            }
            // Arguments whose type judgeCircleRefer flags have already returned above, so they are
            // neither accepted nor reported.
            if (!judgeScope(item.getType())) {
                builders.add(ErrorReporter.builder().reportEObj(item));
            }
        });
        return builders;
    }

    private List<ErrorReporter.ErrorReporterBuilder> judgeVariableOperation(ClientServerOperation operations) {
        List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        if (operations == null) {
            return builders;
        }
        // Directions other than IN and OUT fall into neither list and are not checked here.
        List<ArgumentDataPrototype> inArguments = operations.getArguments().stream()
                .filter(ele -> ele.getDirection() == ArgumentDirectionEnum.IN)
                .collect(Collectors.toList());
        List<ArgumentDataPrototype> outArguments = operations.getArguments().stream()
                .filter(ele -> ele.getDirection() == ArgumentDirectionEnum.OUT)
                .collect(Collectors.toList());
        builders.addAll(collectListError(inArguments));
        builders.addAll(collectListError(outArguments));
        return builders;
    }

    private List<ErrorReporter.ErrorReporterBuilder> collectListError(List<ArgumentDataPrototype> arguments) {
        List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        // 判断参数类型是否为VARIABLE的参数
        for (int i = 0; i < arguments.size() - 1; i++) {
            // The loop stops before the last index, so the last argument of each direction is
            // exempt, and with zero or one argument nothing is checked; for IN arguments of
            // categories VECTOR, VALUE, VECTOR only the first is reported.
            ArgumentDataPrototype arguement = arguments.get(i);
            if (StdCppImplDataTypeUtil.judgeCircleRefer(arguement.getType())) {
                continue;
            }
            if (!judgeVariable(arguement.getType())) {
                builders.add(ErrorReporter.builder().reportEObj(arguement));
            }
        }
        return builders;
    }

    private boolean judgeScope(AutosarDataType dataType) {
        // Types that are not StdCppImplementationDataType, including null, are accepted without
        // looking at a category.
        if (!(dataType instanceof StdCppImplementationDataType)) {
            return true;
        }
        List<String> scopeList = Arrays.asList(SCOPE_CATEGORYS);
        // getCategory is read on the AutosarDataType before the cast, and a direct match is
        // accepted at once.
        if (scopeList.contains(dataType.getCategory())) {
            return true;
        }
        StdCppImplementationDataType std = (StdCppImplementationDataType) dataType;

        // The loop accepts a TYPE_REFERENCE only if it has no swDataDefProps and points straight
        // to a StdCppImplementationDataType with a listed category; because TYPE_REFERENCE itself
        // is not listed, a second hop always fails, and a category that is neither listed nor
        // TYPE_REFERENCE skips the loop and is accepted.
        while ("TYPE_REFERENCE".equals(std.getCategory())) {
            if (std.getSwDataDefProps() != null) {
                return false;
            }
            CppImplementationDataType cpp = std.getTypeReference();
            if (!(cpp instanceof StdCppImplementationDataType)) {
                return false;
            }
            std = (StdCppImplementationDataType) cpp;
            if (!scopeList.contains(std.getCategory())) {
                return false;
            }
        }
        return true;
    }

    private boolean judgeVariable(AutosarDataType dataType) {
        // Types that are not StdCppImplementationDataType count as non-variable and pass.
        if (!(dataType instanceof StdCppImplementationDataType)) {
            return true;
        }
        List<String> variableList = Arrays.asList(VARIABLE_CATEGORYS);
        if (variableList.contains(dataType.getCategory())) {
            return false;
        }
        StdCppImplementationDataType std = (StdCppImplementationDataType) dataType;
        CppImplementationDataType cpp;
        // Unlike judgeScope, this loop follows TYPE_REFERENCE hops without limit and ignores
        // swDataDefProps, and any hop to a type that is not StdCppImplementationDataType fails;
        // for example, TYPE_REFERENCE to TYPE_REFERENCE to VALUE passes, while TYPE_REFERENCE to
        // VECTOR fails.
        while ("TYPE_REFERENCE".equals(std.getCategory())) {
            cpp = std.getTypeReference();
            if (!(cpp instanceof StdCppImplementationDataType)) {
                return false;
            }
            std = (StdCppImplementationDataType) cpp;
        }
        // Returns true when the final, non-reference category is not one of the variable
        // categories.
        return !variableList.contains(std.getCategory());
    }
}
