/*
 * Reports ServiceInterface events, fields and methods whose short names clash within the same
 * namespace across all given resources. checkNode reads the ServiceInterfaces from the resource
 * cache and turns each interface's namespace symbols into one "::"-joined string. It then sorts
 * events, fields and methods into three separate maps keyed by (namespace, short name), so a name
 * is only compared with members of the same kind. parseInfosOfIdentifiable and parseIdentifiables
 * decide whether a member joins its bucket, and reportError marks every member of a bucket holding
 * two or more. doValidate prints one message for fields and data prototypes and another for
 * operations.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PortinterfacePackage;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.commonstructure.implementation.ImplementationProps;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.constant.Messages;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * service质量标签：确保同一命名空间下ServiceInterface中的event、field、method名称不重复
 */
@Validate
public class RtfConstr0090 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(Collection<Resource> resources) {
        // Each error carries the offending element, and its runtime type picks the message; an
        // element that matches none of the three types counts toward failure but prints nothing.
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(resources);
        errors.forEach(error -> {
            if (error.geteObj() instanceof Field || error.geteObj() instanceof VariableDataPrototype) {
                print(Messages.RTF_CONSTR_0090_1, error.geteObj());
            }
            if (error.geteObj() instanceof ClientServerOperation) {
                print(Messages.RTF_CONSTR_0090_2, error.geteObj());
            }
        });
        return errors.isEmpty();
    }


    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache groups model objects by EClass, so the lookup is null when no ServiceInterface
        // exists, handled just below.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> eObjs = resultMap.get(PortinterfacePackage.Literals.SERVICE_INTERFACE);
        List<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();
        if (eObjs == null) {
            return errors;
        }

        // The cached set holds EObjects, so only real ServiceInterface instances are kept before
        // their lists are read.
        List<ServiceInterface> serviceInterfaces = eObjs.stream().filter(ServiceInterface.class::isInstance)
                .map(ServiceInterface.class::cast).collect(Collectors.toList());

        Map<Info, List<Identifiable>> namespaceToEventShortNames = new HashMap<>();
        Map<Info, List<Identifiable>> namespaceToFieldShortNames = new HashMap<>();
        Map<Info, List<Identifiable>> namespaceToMethodShortNames = new HashMap<>();
        for (ServiceInterface serviceInterface : serviceInterfaces) {
            // Namespace symbols are joined in their list order, so interfaces with namespaces a
            // then b map to "a::b" and share buckets only with interfaces using exactly that
            // sequence.
            String namespace = serviceInterface.getNamespaces().stream().map(ImplementationProps::getSymbol)
                    .collect(Collectors.joining("::"));
            serviceInterface.getEvents()
                    .forEach(ele -> parseInfosOfIdentifiable(ele, namespace, namespaceToEventShortNames));
            serviceInterface.getFields()
                    .forEach(ele -> parseInfosOfIdentifiable(ele, namespace, namespaceToFieldShortNames));
            serviceInterface.getMethods()
                    .forEach(ele -> parseInfosOfIdentifiable(ele, namespace, namespaceToMethodShortNames));
        }
        // The three maps are reported one after another, so errors list all event clashes first,
        // then field clashes, then method clashes.
        reportError(errors, namespaceToEventShortNames);
        reportError(errors, namespaceToFieldShortNames);
        reportError(errors, namespaceToMethodShortNames);
        return errors;
    }

    private static void reportError(List<ErrorReporter.ErrorReporterBuilder> errors,
                                    Map<Info, List<Identifiable>> infoToEObjects) {
        infoToEObjects.values().forEach(ele -> {
            // A bucket with one entry means the name is unique in its namespace, or that later
            // entries were left out by parseIdentifiables.
            if (ele.size() < 2) {
                return;
            }
            ele.forEach(eObj -> {
                // Every member of a clashing bucket is reported, not just the later ones, and the
                // failure is pinned to the shortName feature.
                errors.add(ErrorReporter.builder().reportEObj(eObj)
                        .reportFailedEStructuralFeatures(IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME));
            });
        });
    }

    private static void parseInfosOfIdentifiable(Identifiable identifiable, String namespace,
                                                 Map<Info, List<Identifiable>> namespaceToShortNamesHashMap) {
        // A member without a set short name never enters a bucket, so it can never be reported by
        // this rule.
        if (!identifiable.isSetShortName()) {
            return;
        }
        Info info = new Info(namespace, identifiable.getShortName());
        List<Identifiable> identifiables = namespaceToShortNamesHashMap.get(info);
        if (identifiables == null) {
            identifiables = new ArrayList<>();
            namespaceToShortNamesHashMap.put(info, identifiables);
        }
        // The first member seen for a key always goes in. Later members must pass
        // parseIdentifiables, which decides whether they count as a clash.
        if (identifiables.isEmpty()) {
            identifiables.add(identifiable);
        } else {
            parseIdentifiables(identifiable, identifiables);
        }
    }

    /**
     * Every entry in the list shares the key's short name. For two fields or two data prototypes,
     * a new element is left out as soon as an existing entry has an equal, non-null type;
     * otherwise the last mismatch leaves isTypeEquals false and the element is added. For example,
     * a second field named speed with the same type as the first keeps the bucket at one entry,
     * while a different type makes it two and both are reported. For two operations, an equal
     * short name sets isShortNameEquals, so a duplicate method name is always added.
     */
    private static void parseIdentifiables(Identifiable identifiable, List<Identifiable> identifiables) {
        boolean isTypeEquals = true;
        boolean isShortNameEquals = false;
        for (Identifiable obj : identifiables) {
            if (obj instanceof Field && identifiable instanceof Field) {
                if (obj.getShortName() == null) {
                    continue;
                }
                if (((Field) obj).getType() == null || !obj.getShortName().equals(identifiable.getShortName())
                        || !((Field) obj).getType().equals(((Field) identifiable).getType())) {
                    isTypeEquals = false;
                    continue;
                } else {
                    isTypeEquals = true;
                    break;
                }
            }
            if (obj instanceof VariableDataPrototype && identifiable instanceof VariableDataPrototype) {
                if (((VariableDataPrototype) obj).getType() == null
                        || !obj.getShortName().equals(identifiable.getShortName())
                        || !((VariableDataPrototype) obj).getType()
                        .equals(((VariableDataPrototype) identifiable).getType())) {
                    isTypeEquals = false;
                    continue;
                } else {
                    isTypeEquals = true;
                    break;
                }
            }
            if (obj instanceof ClientServerOperation && identifiable instanceof ClientServerOperation) {
                if (!obj.getShortName().equals(identifiable.getShortName())) {
                    isShortNameEquals = false;
                    continue;
                } else {
                    isShortNameEquals = true;
                    break;
                }
            }
        }
        // When no branch matched the pair of types, isTypeEquals stays true and isShortNameEquals
        // stays false, so the element is not added.
        addIdentifiable(identifiable, identifiables, isTypeEquals, isShortNameEquals);
    }

    private static void addIdentifiable(Identifiable identifiable, List<Identifiable> identifiables,
                                        boolean isTypeEquals, boolean isShortNameEquals) {
        if (!isTypeEquals) {
            identifiables.add(identifiable);
        }
        if (isShortNameEquals) {
            identifiables.add(identifiable);
        }
    }

    /**
     * Map key pairing a namespace string with a short name. Its null-tolerant equals and hashCode
     * make two members with the same pair land in one bucket.
     */
    private static class Info{
        private String namespace;
        private String shortname;

        public Info(String namespace, String shortname) {
            this.namespace = namespace;
            this.shortname = shortname;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Standard 31-multiplier combination with null treated as 0; when both fields are null
            // the result is 31 * (31 * 1 + 0) + 0 = 961.
            result = prime * result + ((namespace == null) ? 0 : namespace.hashCode());
            result = prime * result + ((shortname == null) ? 0 : shortname.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Exact class comparison rather than instanceof, so only Info objects compare equal.
            if (getClass() != obj.getClass())
                return false;
            Info other = (Info) obj;
            if (namespace == null) {
                if (other.namespace != null)
                    return false;
            } else if (!namespace.equals(other.namespace))
                return false;
            if (shortname == null) {
                if (other.shortname != null)
                    return false;
            } else if (!shortname.equals(other.shortname))
                return false;
            return true;
        }
    }
}
