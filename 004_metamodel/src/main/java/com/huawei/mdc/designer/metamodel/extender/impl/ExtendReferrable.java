/*
 * Supplies default bodies for the Referrable and EObject methods listed here, so an implementing
 * class compiles without writing them. Getters and EMF queries return null, boolean queries return
 * false, and setters, unsetters, eSet, eUnset and eNotify do nothing. Because each isSet method
 * returns false while each matching getter returns null, the two stay consistent and no attribute
 * ever reads as set.
 */
package com.huawei.mdc.designer.metamodel.extender.impl;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ShortNameFragment;

import java.lang.reflect.InvocationTargetException;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 *
 * Referrable 的默认空实现：取值方法返回 null 或 false，设置方法不做任何事
 */
public interface ExtendReferrable  extends Referrable{

    default String getChecksum() {
        return null;
    }

    default void setChecksum(String value) {
    }

    default void unsetChecksum() {
    }

    default boolean isSetChecksum() {
        return false;
    }

    default XMLGregorianCalendar getTimestamp() {
        return null;
    }

    default void setTimestamp(XMLGregorianCalendar value) {
    }

    default void unsetTimestamp() {
    }

    default boolean isSetTimestamp() {
        return false;
    }

    /**
     * Returns null for any requested class, so a caller cannot tell a missing container from a
     * type mismatch.
     */
    default <T> T eContainer(Class<T> expectedContainerClass ){
        return null;
    }

    default String gGetShortName() {
        return null;
    }

    default boolean gIsSetShortName() {
        return false;
    }

    default void gSetShortName(String value){}

    default void gUnsetShortName() {}

    default String gGetChecksum() {
        return null;
    }

    default XMLGregorianCalendar gGetTimestamp() {
        return null;
    }

    default boolean gIsSetChecksum() {
        return false;
    }

    default boolean gIsSetTimestamp() {
        return false;
    }

    default void gSetChecksum(String value) {}

    default void gSetTimestamp(XMLGregorianCalendar value) {}

    default void gUnsetChecksum() {}

    default void gUnsetTimestamp() {}

    /**
     * A null metaclass leaves reflective EMF code that starts from eClass with nothing to work
     * with; eGet, eSet and eIsSet below are likewise inert for any feature.
     */
    @Override
    default EClass eClass() {
        return null;
    }

    
    default  Resource eResource(){
        return null;
    }

    
    default EObject eContainer(){
        return null;
    }

    
    default EStructuralFeature eContainingFeature(){
        return null;
    }

    
    default EReference eContainmentFeature(){
        return null;
    }

    
    default EList<EObject> eContents() {
        return null;
    }

    
    default TreeIterator<EObject> eAllContents() {
        return null;
    }

    /**
     * Reports every instance as resolved, so proxy resolution passes over it.
     */
    @Override
    default boolean eIsProxy(){
        return false;
    }

    
    default EList<EObject>eCrossReferences(){
        return null;
    }

    
    default Object eGet(EStructuralFeature feature){
        return null;
    }

    
    default Object eGet(EStructuralFeature feature, boolean resolve){
        return null;
    }

    
    default void eSet(EStructuralFeature feature, Object newValue){

    }

    
    default boolean eIsSet(EStructuralFeature feature){
        return false;
    }

    
    default void eUnset(EStructuralFeature feature){

    }

    
    /**
     * Never throws the declared InvocationTargetException; any operation yields null.
     */
    default Object eInvoke(EOperation operation, EList<?>arguments)throws InvocationTargetException {
        return null;
    }

    
    /**
     * Returns null, not an empty list, so a caller that adds an adapter gets a
     * NullPointerException; with eDeliver false and eNotify empty, no notification is ever sent
     * from here.
     */
    default EList<Adapter>eAdapters(){
        return null;
    }

    
    default boolean eDeliver(){
        return false;
    }

    
    default void eSetDeliver(boolean deliver){

    }

    
    default void eNotify(Notification notification){

    }

    /**
     * The shared reflective item provider uses getShortName as the label of any Referrable, so an
     * implementing class that keeps this default shows a null label there.
     */
    @Override
    default String getShortName() {
        return null;
    }

    
    default void setShortName(String value){

    }

    
    default void unsetShortName(){

    }

    
    default boolean isSetShortName(){
        return false;
    }

    
    /**
     * Returns null rather than an empty list, so iterating the result needs a null check first.
     */
    default EList<ShortNameFragment>getShortNameFragments() {
        return null;
    }
}
