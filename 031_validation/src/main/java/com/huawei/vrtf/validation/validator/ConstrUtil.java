package com.huawei.vrtf.validation.validator;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import org.eclipse.emf.ecore.EObject;

/**
 * Util to check the constraints
 *
 */
public class ConstrUtil {
    /**
     * Run constraint validation consumer, such as print errors
     *
     * @param eObj EObject
     * @param fun the function for validation
     * @param consumer the consumer to do something when validation failed
     * @return true/false, true means no error, false means find error
     */
    public static boolean doValidate(EObject eObj, Function<EObject, List<ErrorReporter.ErrorReporterBuilder>> fun,
                                     Consumer<EObject> consumer) {
        boolean isErrorExist = false;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = fun.apply(eObj);
        // A null list and an empty list both count as no error.
        if (null == errorReporterBuilders || errorReporterBuilders.isEmpty()) {
            return !isErrorExist;
        }

        // The consumer gets one call for each builder, so the same object can be passed more than
        // once.
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            isErrorExist = true;
            // The consumer receives only the reported object. The feature details in the builder
            // are not passed on.
            consumer.accept(errorReporterBuilder.geteObj());
        }

        return !isErrorExist;
    }

}
