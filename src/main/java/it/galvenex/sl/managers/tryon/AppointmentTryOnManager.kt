/*
 * Keeps two in-memory lists of try-on entries for an appointment: a saved list and a pending
 * working list. Callers edit the pending list. commitPending then copies it over the saved list,
 * and revertPending copies the saved list back over it; both replace the target's contents
 * entirely. Entries are matched by the product's stylecolor, not by object identity. Nothing here
 * is persisted, so both lists start empty in each process.
 */
package it.galvenex.sl.managers.tryon

import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.model.Product

class AppointmentTryOnManager private constructor() : ManagerCallbacks() {

    companion object {

        /**
         * Lazily built single instance; the accessors below return this same object.
         */
        val instance by lazy { AppointmentTryOnManager() }


        // The other spellings callers use for the same instance.
        @JvmName("obtainInstance") fun getInstance(): AppointmentTryOnManager = instance
        @JvmName("obtainLazyInstance") fun getLazyInstance(): AppointmentTryOnManager = instance
        val lazyInstance: AppointmentTryOnManager get() = instance
    }

    private var savedElements = mutableListOf<AppointmentTryOnElement>()
    private var pendingElements = mutableListOf<AppointmentTryOnElement>()

    fun addSavedElement(appointmentTryOnElement: AppointmentTryOnElement){
        savedElements.add(appointmentTryOnElement)
    }

    /**
     * Appends without checking for an existing entry with the same stylecolor, so one stylecolor
     * can appear twice in the pending list.
     */
    fun addPendingElement(el: Product, selectedSizeForProduct: String, extendedSelectedSizeForProduct: String, selectedProductSku: String){
        pendingElements.add(AppointmentTryOnElement(el, selectedSizeForProduct, extendedSelectedSizeForProduct, selectedProductSku))
    }

    fun clearAll(){
        pendingElements.clear()
        savedElements.clear()
    }

    /**
     * This copies each element, so pending edits after a commit do not change saved entries.
     */
    fun commitPending(){
        savedElements.clear()
        savedElements.addAll(pendingElements.map { copyElement(it) })
    }

    fun revertPending(){
        pendingElements.clear()
        pendingElements.addAll(savedElements.map { copyElement(it) })
    }

    /**
     * Builds a new element from the same field values, so later edits to one element's sizes or
     * SKU leave the other unchanged; the Product reference itself is passed along as is.
     */
    private fun copyElement(e: AppointmentTryOnElement): AppointmentTryOnElement {
        return createElement(e.product, e.selectedSizeForProduct, e.extendedSelectedSizeForProduct, e.selectedProductSku)
    }

    fun createElement(el: Product, selectedSizeForProduct: String, extendedSelectedSizeForProduct: String, selectedProductSku: String): AppointmentTryOnElement{
       return AppointmentTryOnElement(el, selectedSizeForProduct, extendedSelectedSizeForProduct, selectedProductSku)
    }

    /**
     * Changes only the first pending entry with a matching stylecolor; if none matches, the call
     * does nothing and adds no entry.
     */
    fun updatePendingElement(el: Product, selectedSizeForProduct: String, extendedSelectedSizeForProduct: String, selectedProductSku: String){

        val existing = pendingElements.firstOrNull {
            it.product.stylecolor == el.stylecolor
        }
        if(existing != null) {
            existing.selectedSizeForProduct = selectedSizeForProduct
            existing.extendedSelectedSizeForProduct = extendedSelectedSizeForProduct
            existing.selectedProductSku = selectedProductSku
        }

    }

    val pendingCount: Int
        get() {
            return pendingElements.size
        }

    /**
     * Returns the live list, not a copy, so callers that add or remove through it change the
     * pending state directly.
     */
    val pendingElementsList: MutableList<AppointmentTryOnElement>
        get() {
            return pendingElements
        }

    val isPendingEmpty: Boolean
        get() {
            return pendingElements.isEmpty()
        }

    fun containsSaved(product: Product): Boolean {
        return savedElements.any {
            it.product.stylecolor == product.stylecolor
        }
    }

    val isSavedEmpty: Boolean
        get() {
            return savedElements.isEmpty()
        }

    fun removeSaved(el: Product) {

        val existing = savedElements.firstOrNull {
            it.product.stylecolor == el.stylecolor
        }
        try {
            savedElements.remove(existing)
        } catch (e: Exception) {
        }

    }

    /**
     * Removes the first matching entry from both lists, while removeSaved leaves the pending list
     * untouched.
     */
    fun removeElement(el: Product) {

        val existing = savedElements.firstOrNull {
            it.product.stylecolor == el.stylecolor
        }
        try {
            savedElements.remove(existing)

            val existingPending = pendingElements.firstOrNull {
                it.product.stylecolor == el.stylecolor
            }
            if(existingPending != null)
                pendingElements.remove(existingPending)

        } catch (e: Exception) {
        }

    }

}
