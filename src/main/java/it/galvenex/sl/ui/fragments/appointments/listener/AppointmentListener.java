package it.galvenex.sl.ui.fragments.appointments.listener;

import androidx.fragment.app.Fragment;

import it.galvenex.sl.model.Product;
import it.galvenex.sl.query.fragment.StoreElement;
import it.galvenex.sl.query.fragment.TaskElement;
import it.galvenex.sl.type.ProductType;
import it.galvenex.sl.ui.fragments.appointments.addoredit.AddAppointmentFormFragment;
import it.galvenex.sl.ui.fragments.base.BaseFragment;
import it.galvenex.sl.ui.fragments.common.DatePickerFragment;
import it.galvenex.sl.ui.fragments.common.contactstylist.SalesAgentContent;

import java.util.List;

/**
 * Listener interface for handling appointment-related UI interactions,
 * including task management, store selection, product selection, and navigation events.
 */
public interface AppointmentListener {
    /**
     * Called when a task edit action is triggered.
     * 
     * @param model The task model to edit
     */
    void onTaskEdit(TaskElement model);

    /**
     * Called when a task delete action is triggered.
     * 
     * @param model The task model to delete
     */
    void onTaskDelete(TaskElement model);

    /**
     * Called when a task share action is triggered.
     * 
     * @param model The task model to share
     */
    void onTaskShare(TaskElement model);

    /**
     * Called when a task reschedule action is triggered.
     * 
     * @param fragment The fragment context
     * @param model    The task model to reschedule
     */
    void onTaskReschedule(BaseFragment fragment, TaskElement model);

    /**
     * Called when a task is opened for viewing.
     * 
     * @param model The task model to open
     */
    void onTaskOpen(TaskElement model);

    /**
     * Called when a store selection is made.
     * 
     * @param store The selected store element
     */
    void onStoreSelected(StoreElement store);

    /**
     * Called to show the stylist selection for a store.
     * 
     * @param fragment The fragment context
     * @param store    The store element
     * @param saCode   The selected sale associate code
     */
    void onShowStylistSelection(BaseFragment fragment, StoreElement store, String saCode);

    /**
     * Called to show the store picker.
     * 
     * @param fragment The fragment context
     * @param storeCode The store code to search for
     */
    void onShowStorePicker(BaseFragment fragment, String storeCode);

    /**
     * Called when a new appointment is being added.
     */
    void onAddAppointment();

    /**
     * Called when product addition is requested.
     * 
     * @param product The product identifier
     * @param type    The product type
     */
    void onProductAdded(String product, ProductType type);

    /**
     * Called when a product edit is requested.
     * 
     * @param product   The product to edit
     * @param extraInfo Additional information
     * @param fragment  The form fragment
     */
    void onProductEdit(Product product, String extraInfo, AddAppointmentFormFragment fragment);

    /**
     * Called when the calendar view is requested.
     */
    void onShowCalendar();

    /**
     * Called to show the products to try on.
     */
    void onShowProductsToTryOn();

    /**
     * Called to show the appointment note.
     * 
     * @param note The current note
     */
    void onShowNote(String note);

    /**
     * Called when a filter is selected.
     * 
     * @param fragment The fragment context
     */
    void onFilterSelected(DatePickerFragment fragment);

    /**
     * Called when a fragment is opened.
     * 
     * @param fragment The opened fragment
     */
    void onFragmentOpened(Fragment fragment);

    /**
     * Called when fragments are loaded.
     * 
     * @param fragment The fragment context
     * @param actions  The loaded items
     */
    void onFragmentsLoaded(Fragment fragment, List actions);

    /**
     * Called when the view should be dismissed.
     */
    void onDismiss();

    /**
     * Called when a product is selected.
     * 
     * @param product The selected product
     */
    void onProductSelected(Product product);

    /**
     * Called when the view is closed.
     */
    void onClose();

    /**
     * Called when the past appointments are requested.
     */
    void onShowPastAppointments();

    /**
     * Called when the content is empty.
     */
    void onEmpty();

    /**
     * Called when a sort option is selected.
     * 
     * @param sort The selected sort option
     */
    void onSortChanged(SalesAgentContent.Interlocutor sort);
}
