/*
 * Callback contract for the tenth-life form screens. It groups navigation actions, form input
 * (text, check state, photo paths, selected files, purchase channel, date ranges), camera and
 * picture results, and requests to open help, FAQ, login, wallet and other screens.
 */
package it.galvenex.sl.ui.fragments.tenthlife.listeners;

import com.savvi.rangedatepicker.CalendarPickerView;

import it.galvenex.sl.model.tenthlife.TenthLifePurchaseChannel;
import it.galvenex.sl.ui.fragments.common.camera.CameraFragment;
import it.galvenex.sl.ui.fragments.common.camera.CameraImageSelector;

import java.io.File;
import java.util.Calendar;

public interface TenthLifeFormListener {

    void onCloseClicked();

    void onBackClicked();

    void onPhotoPathSet(String path);

    void onTextSet(String text);

    void onErrorMessage(String message);

    void onCheckedChanged(boolean value);

    void onNextClicked();

    void onConfirmClicked();

    void onCameraResult(CameraImageSelector.ImageListener imageListener, int filesAdded);

    void onSkipClicked();

    void onFileSelected(String type, String fileUrl, File file);

    void onRetryClicked();

    void onHelpClicked();

    void onCancelClicked();

    void onPictureResult(CameraFragment.ImageListener imageListener);

    void onChannelSelected(TenthLifePurchaseChannel tenthLifePurchaseChannel);

    /**
     * Reports a whole range in one call: the start and end dates, plus the picker listener that
     * produced them.
     */
    void onDatesSelected(CalendarPickerView.OnDateSelectedListener dateListener, Calendar startDate, Calendar endDate);

    void onScanRequested();

    void onContactRequested();

    void onHowToRequested();

    void onFaqRequested();

    void openProductCloset();

    void openBoutiqueList();

    void onReturnToWallet();

    void onLoginRequested();
}
