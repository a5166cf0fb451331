package com.huawei.mdc.designer.metamodel.extender.providers;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;

/**
 * <p>
 * Common reflective item provider which is able to display AUTOSAR Elements based on their ShortName.
 */
public class ExtendReflectiveItemProvider extends ReflectiveItemProvider {

    public ExtendReflectiveItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getText(Object object) {

        // Every Referrable is labelled by its short name, which can be null.
        if (object instanceof Referrable) {
            return Referrable.class.cast(object).getShortName();
        }
        return super.getText(object);
    }
}
