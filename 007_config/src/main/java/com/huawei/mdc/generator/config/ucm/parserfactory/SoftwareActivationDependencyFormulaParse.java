/*
 * Turns a software activation dependency formula into a parser tree named "dependsOn". The
 * formula's logical operator becomes an "operator" child that holds its numeric enum value, and
 * its parts go under a "part" child. A part that is a compare condition becomes a child named by
 * its own checksum, holding compareType, considerBuildNumber and version. A part that is itself a
 * formula contributes only its checksum string, so nested formulas are not expanded, and parts of
 * any other type are skipped.
 */
package com.huawei.mdc.generator.config.ucm.parserfactory;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareActivationDependencyCompareCondition;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareActivationDependencyFormula;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareActivationDependencyFormulaPart;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareActivationDependencyLogicalOperatorEnum;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareActivationDependencyOperatorEnum;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.Parser;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.Objects;
import java.util.Optional;

import org.eclipse.emf.common.util.EList;

/**
 * SoftwareActivationDependencyFormulaParse
 *
 */
public class SoftwareActivationDependencyFormulaParse {
    /**
     * Build software activation dependency formula.
     *
     * @param dependsOn {@linkplain SoftwareActivationDependencyFormula}
     * @return dependsOn module.
     */
    public Parser createSoftwareActivationDependencyFormula(SoftwareActivationDependencyFormula dependsOn) {
        return new TemplateParser<SoftwareActivationDependencyFormula>("dependsOn", dependsOn) {
            @Override
            protected Optional<Value> parse() {
                // The operator is optional; when it is null no "operator" child is added.
                if (Objects.nonNull(dependsOn.getOperator())) {
                    addCompositeValue(createOperator(dependsOn.getOperator()));
                }

                // Only null is filtered here, so an empty parts list still produces a "part"
                // child, which stays without children because the inner createParts checks for
                // emptiness.
                Optional<EList<SoftwareActivationDependencyFormulaPart>> parts = Optional
                    .ofNullable(dependsOn.getParts());
                if (parts.isPresent()) {
                    addCompositeValue(createParts(parts));
                }
                return getValue(false);
            }
        };
    }

    private Parser createOperator(SoftwareActivationDependencyLogicalOperatorEnum operator) {
        return new TemplateParser<SoftwareActivationDependencyLogicalOperatorEnum>("operator", operator) {
            @Override
            protected Optional<Value> parse() {
                addSingleValue("SoftwareActivationDependencyLogicalOperatorEnum", "uint32", operator.getValue());
                return getValue(false);
            }
        };
    }

    private Parser createParts(Optional<EList<SoftwareActivationDependencyFormulaPart>> part) {
        // The Optional itself is the parser's source object and is unwrapped in parse(). Its only
        // caller invokes this after isPresent(), so get() returns the list.
        return new TemplateParser<Optional<EList<SoftwareActivationDependencyFormulaPart>>>("part", part) {
            @Override
            protected Optional<Value> parse() {
                EList<SoftwareActivationDependencyFormulaPart> parts = part.get();
                if (parts != null && !parts.isEmpty()) {
                    createParts(this, parts);
                }

                return getValue(false);
            }
        };
    }

    private void createParts(TemplateParser<Optional<EList<SoftwareActivationDependencyFormulaPart>>> parse,
        EList<SoftwareActivationDependencyFormulaPart> parts) {
        // Children are added in the order the parts appear in the list.
        for (SoftwareActivationDependencyFormulaPart formulaPart : parts) {
            if (formulaPart instanceof SoftwareActivationDependencyCompareCondition) {
                SoftwareActivationDependencyCompareCondition condition =
                    (SoftwareActivationDependencyCompareCondition) SoftwareActivationDependencyCompareCondition.class
                        .cast(formulaPart);
                parse.addCompositeValue(createChecksum(condition));
            } else if (formulaPart instanceof SoftwareActivationDependencyFormula) {
                SoftwareActivationDependencyFormula formula = (SoftwareActivationDependencyFormula) SoftwareActivationDependencyFormula.class
                    .cast(formulaPart);
                // Each nested formula adds another "checksum" single value to the same "part"
                // parser, so two nested formulas give two entries with the same key.
                parse.addSingleValue("checksum", "string", formula.getChecksum());
            }
        }
    }

    private Parser createChecksum(SoftwareActivationDependencyCompareCondition condition) {
        // The condition's checksum is both the name and the source object of this parser. For
        // example, a condition with checksum "abc" becomes a child named "abc" under "part".
        return new TemplateParser<String>(condition.getChecksum(), condition.getChecksum()) {
            @Override
            protected Optional<Value> parse() {
                // compareType must be non-null here, because createCompareType calls getValue on
                // it inside parse().
                addCompositeValue(createCompareType(condition.getCompareType()));
                addSingleValue("considerBuildNumber", "bool", condition.getConsiderBuildNumber());
                addSingleValue("version", "string", condition.getVersion());

                return getValue(false);
            }
        };
    }

    private Parser createCompareType(SoftwareActivationDependencyOperatorEnum compareType) {
        return new TemplateParser<SoftwareActivationDependencyOperatorEnum>("compareType", compareType) {
            @Override
            protected Optional<Value> parse() {
                // The comparison operator is emitted as its numeric getValue(), typed uint32 and
                // keyed by the enum type name.
                addSingleValue("SoftwareActivationDependencyOperatorEnum", "uint32", compareType.getValue());
                return getValue(false);
            }
        };
    }
}
