package com.sydalio.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.MotionEvent;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ALInternal  {

    public static final String API_VERSION = "8";
    public static ALInternal instance = null;

    public static final String CHAT_TEXT_ERROR_KEY = "mealSwap.error.chatText";

    public static int defaultLimit = 20;

    public interface BooleanCallback {
        void onResult(boolean result);

    }

    public ALDeviceUtil deviceUtil;
    public TranslationStore settings;

    public String apiKey;
    public String appKey;
    public String baseUrl = "https://cdn.sdk-host.example";
    public String customUrl = null;

    public boolean firstRun;

    public LocalizationHost overlay = null;
    public boolean initialized2 = false;
    public boolean draftMode = false;

    public final HashMap<String, HashMap<String, String>> missingTranslations = new HashMap<>();

    public LanguageMapping customFallback;

    public boolean hasLoaded = false;
    public HandlerThread handlerThread = null;
    public Handler handler = null;

    public boolean isPending = false;
    public boolean isLocalized = false;
    /**
     * volatile makes a value written on one thread visible to readers on other threads without
     * locking.
     */
    public volatile boolean initialized = false;
    public boolean async = true;

    public boolean draftModeEnabled = true;

    public boolean convertPlaceholders = false;

    public final ContextSource contextSource = new DefaultContextSource(new ContextListener() {
        @Override
        public void onContext(Context context) {
            ALInternal.this.handleContext(context);
        }
    });
    public ContextWrapperConfig contextWrapper = new ContextWrapperConfig(contextSource);

    public final Handler mainHandler;

    public MissingTranslationTimer missingTimer;
    public List<String> ignoredKeys;

    public enum LocalStringsAction {
        AL_LOCAL_STRINGS_ACTION_COLLECT_MISSING,
        AL_LOCAL_STRINGS_ACTION_TAG;
    }

    // resets the shared instance; not meant for production use
    public static void resetInstance() {
        Logger.debug(null);
        Logger.warn("Resetting Sydalio instance. Do not use this in production!");
        instance = null;
    }

    public class SwipeDetector implements TouchListener {
        public Map<Integer, GestureTracker> pointers;

        public float minSwipeDistance;
        public long maxSwipeTime;
        public int requiredPointers;
        public int pointerCount = 0;
        public int upPointerCount = 0;
        public SwipeDetector(int pointers) {
            this.pointers = new HashMap<>();
            this.requiredPointers = pointers;
            // 90 × 3 = 270 px of vertical travel.
            this.minSwipeDistance = 90 * 3f;
            this.maxSwipeTime = 800;
            pointerCount = 0;
            upPointerCount = 0;
        }

        public final void trackPointer (int pointerIndex, float x, float y, long eventTime) {
            GestureTracker p = pointers.get(pointerIndex);
            if (p == null)
            {
                p = new GestureTracker(new PointF(x, y), eventTime);
                pointers.put(pointerIndex, p);
            }

            p.trackTouch(x, y, eventTime);

            // Only vertical movement counts. With the defaults, a continuous finger that moves
            // more than 270 px up or down within 800 ms of its first sample is marked as a match.
            float swipeTime = (eventTime - p.startTime);
            float swipeDistance = Math.abs(y - p.position.y);
            if (p.continuous && swipeTime < maxSwipeTime && swipeDistance > minSwipeDistance)
            {
                Logger.trace("This is a swipe %s", Math.signum(y - p.position.y));
                // isConsuming counts this flag. It stays set until the tracker is removed on lift.
                p.isLongPress = true;

            }
        }

        @Override
        public void onTouch (MotionEvent event) {
            if (!ALInternal.this.isDraftActive()) {
                Logger.debug("not in draft mode, skipping gesture check");
                return;
            }

            boolean isUp = false;
            // Masking strips the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
            // match for any finger, not only the first one.
            int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
            switch (actionCode) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    upPointerCount += 1;
                    break;
                case MotionEvent.ACTION_DOWN:
                    upPointerCount += 1;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isUp = true;
                    break;
            }

            // lets only track the required number of fingers
            if (upPointerCount != requiredPointers) {
                // Outside the required finger count, a lifting finger still lowers the count so a
                // later gesture can reach the required number again. Trackers are dropped so no
                // partial swipe carries over.
                if (isUp && upPointerCount > 0) {
                    upPointerCount -= 1;
                }

                pointers.clear();
                return;
            }

            final int historySize = event.getHistorySize();
            final int pointerCount = event.getPointerCount();
            // Historical samples are replayed before the current one so each tracker sees its
            // positions in time order. The first sample seen creates the tracker and fixes its
            // start time and start point.
            for (int h = 0; h < historySize; h++) {
                for (int p = 0; p < pointerCount; p++) {
                    int pointerIndex = event.getPointerId(p);
                    trackPointer(pointerIndex, event.getHistoricalX(p, h), event.getHistoricalY(p, h), event.getHistoricalEventTime(h));
                }
            }
            for (int p = 0; p < pointerCount; p++) {
                int pointerIndex = event.getPointerId(p);
                trackPointer(pointerIndex, event.getX(p), event.getY(p), event.getEventTime());
            }

            if (isUp) {
                int pointerIndex = -1;
                int actionIndex = event.getActionIndex();

                if (actionIndex >= event.getPointerCount()) {
                    // the lifted pointer is no longer part of the event, find the tracked one that is gone
                    for (Integer p : this.pointers.keySet()) {
                        // If more than one tracked pointer is missing from the event, the last one
                        // iterated is taken.
                        if (event.findPointerIndex(p) < 0) {
                            pointerIndex = p;
                        }
                    }
                } else{
                    pointerIndex = event.getPointerId(actionIndex);
                }

                // The guard keeps the count from going below zero on an up with no counted down.
                if (upPointerCount > 0) {
                    upPointerCount -= 1;
                }

                if (!this.pointers.containsKey(pointerIndex)) {
                    Logger.debug("Error :  touchtracker not found!");
                    return;
                }
                GestureTracker p = this.pointers.get(pointerIndex);

                Object [] pads = new Object[7];
                float swipeTime = (event.getEventTime() - p.startTime);
                float swipeDistance = Math.abs(event.getY() - p.position.y);

                pads[0] = pointerIndex;
                pads[1] = event.getX();      pads[2] = event.getY();
                pads[3] = p.continuous;           pads[4] = p.isLongPress;
                pads[5] = swipeTime;         pads[6] = swipeDistance;
                Logger.debug("  pointer %d: (%f,%f), continuous %s, ismatch %s, swipeTime %s, swipeDist %s", pads);

                // Removing the tracker lets the next down with the same pointer id start a fresh
                // gesture.
                this.pointers.remove(pointerIndex);
            }
        }

        @Override
        public boolean isConsuming() {
            // we are consuming this event if the required number of pointers matched a swipe
            if(!ALInternal.this.isDraftActive()) {
                // Leaving draft mode resets both counters, so a later draft session starts from
                // zero fingers down.
                pointerCount = 0;
                upPointerCount = 0;
                return false;
            }

            // A matched tracker adds to pointerCount. The event is consumed only when exactly
            // requiredPointers fingers matched: 2 of 2 required consumes, but 3 matched with 2
            // required does not.
            for (Integer pointer : this.pointers.keySet()) {
                GestureTracker p = this.pointers.get(pointer);;
                if (p.isLongPress)
                    pointerCount += 1;
            }

            if (requiredPointers == pointerCount) {
                pointerCount = 0;
                upPointerCount = 0;
                return true;
            }

            // pointerCount is rebuilt on every call. upPointerCount is kept so a gesture still in
            // progress stays tracked.
            pointerCount = 0;
            return false;
        }
    }


    public interface TouchListener {
        void onTouch (MotionEvent event);
        boolean isConsuming();
    }

    public class GestureTracker {
        public PointF position;
        public float lastX;
        public float lastY;
        public long holdThreshold;
        public long startTime;
        public long holdStart = -1;
        public boolean continuous = true;
        public boolean isLongPress = false;

        public GestureTracker(PointF p, long s) {
            this.position = p;
            this.startTime = s;
            // The default hold threshold is 100 ms.
            this.holdThreshold = 100;
            this.lastX = p.x;
            this.lastY = p.y;
        }
        public GestureTracker(PointF p, long s, long th) {
            this.position = p;
            this.startTime = s;
            this.holdThreshold = th;
            this.lastX = p.x;
            this.lastY = p.y;
        }
        public void trackTouch (float x, float y, long eventTime) {
            // A sample at the same position as the previous one marks a hold. Any movement clears
            // it.
            if ( x == lastX && y == lastY)
                holdStart = eventTime;
            else
                holdStart = -1;

            // check if current gesture is swipe (moving) or long press (hold)
            if (holdStart > 0 && (eventTime - holdStart) > holdThreshold) {
                // held in place too long, so this is no continuous swipe
                continuous = false;
            }

            lastX = x;
            lastY = y;
        }

    }

    public class StringPosition
    {
        public String key;
        public String value;
        /**
         * -1 means no position or size is known.
         */
        public int x = -1;
        public int y = -1;
        public int width = -1;
        public int height = -1;

        public StringPosition(String key) {
            this.key = key;
            this.value = null;
        }
        public StringPosition(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public StringPosition(String key, String value, int x, int y, int width, int height) {
            this.key = key;
            this.value = value;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }


        @Override
        public String toString() {
            return this.getClass().getSimpleName() + System.getProperty("line.separator")+ "key : " + key + System.getProperty("line.separator")
                    + "value : " +  value + System.getProperty("line.separator")
                    + "x : " + x + System.getProperty("line.separator")
                    + "y : " + y + System.getProperty("line.separator")
                    + "width : " + width + System.getProperty("line.separator")
                    + "height : " + height;
        }

    }

    public class MissingTranslationTimer extends CountDownTimer {
        public ALInternal owner;
        public MissingTranslationTimer(long millisInFuture, ALInternal owner) {
            // Ticks every 1000 ms, but onTick does nothing; only onFinish has an effect.
            super(millisInFuture, 1000);
            this.owner = owner;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The map is only read under its lock here. The send itself runs outside the lock.
            int count = 0;
            synchronized (ALInternal.getMissingTranslations(owner)) {
                count = owner.missingTranslations.size();
            }
            if (count > 0) {
                Logger.trace("Send missing Translations.");
                owner.localize(null, null, new SydalioCallback() {
                    @Override
                    public void onLocalizeFinished(boolean b) {
                        // Entries are cleared only after a successful send, so a failed send keeps
                        // them for the next timer run.
                        if (b) {
                            synchronized (ALInternal.getMissingTranslations(owner)) {
                                Logger.info("Updated missing Translations.");
                                owner.missingTranslations.clear();
                            }
                        }
                    }
                });
            }
            // hasLoaded is cleared as soon as the send starts, so queueMissingTranslations can arm
            // the timer again before the send completes.
            ALInternal.setHasLoaded(owner, false);
        }
    }

    public ALInternal() {
        Logger.init();
        // Under unit tests there is no main-looper handler, and work runs synchronously.
        if (ALDeviceUtil.isUnitTestRunning() == true ) {
            mainHandler = null;
            this.async = false;
            Logger.setEnabled(null, true);
            if (ALDeviceUtil.isRobolectric())
                Logger.info("Robolectric in use.");

        } else {
            if (ALDeviceUtil.isEspressoTestRunning()) {
                Logger.setEnabled(null, true);
                Logger.info("Instrumentation tests running.");
            }
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public HashMap<String, String> collectTranslations() {
        HashMap<String, String> hashMap = new HashMap<String, String>();

        if(settings != null && settings.isLoaded() && deviceUtil != null) {
            List<String> locales = deviceUtil.getLanguagesFor(settings);
            // later entries override earlier ones, so walk the list from the end
            Collections.reverse(locales);

            for(String lang: locales) {
                for (Map.Entry<String, String> entry : settings.getLanguageMap(lang).entrySet() ) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Null and empty values are skipped so they never replace a value from another
                    // language.
                    if (value != null && value.length() > 0)
                        hashMap.put(key, value);
                }

            }
        }

        return hashMap;
    }

    public boolean getConvertPlaceholdersEnabled() {
        return convertPlaceholders;
    }



    public boolean isSystemLocale() {
        // The literal comes first, so a null appKey yields false instead of throwing. The match
        // ignores case.
        if ("system".equalsIgnoreCase(appKey)) {
            return true;
        }

        return false;
    }

    /**
     * The method is synchronized and uses hasLoaded as a guard, so concurrent callers start at
     * most one countdown. Cancel before start restarts the countdown from its full duration.
     * missingTimer must be assigned before the first call.
     */
    public final synchronized boolean queueMissingTranslations() {
        Logger.trace("Queue send missing Translations.");
        if (hasLoaded) {
            Logger.debug("Already queued...");
            return false;
        }
        hasLoaded = true;
        missingTimer.cancel();
        missingTimer.start();
        return true;
    }
    public void captureScreenshotWithPositions(String languageKey, List<String> keys, final String screenCaptureJSON, final ScreenshotCallback<Boolean> callback) {
        captureScreenshotWithTag(languageKey, keys, false, screenCaptureJSON, callback);

    }


    public  interface  LocalStringsListener {

        boolean isReady();

        void onEvent(String error, HashMap<String, String> map);

        void addKey(String key);
    }

    public final boolean isInDraftMode () {
         // Defaults to false when never saved. deviceUtil must be set before this is called.
         return deviceUtil.getPreferences().getBoolean("isInDraftMode", false);
    }


    public void setConvertPlaceholdersEnabled(boolean enabled) {
        // The wrapper is updated before the field, so getConvertPlaceholdersEnabled reports the
        // new value only once the wrapper already has it.
        contextWrapper.setConvertPlaceholders(enabled);
        this.convertPlaceholders = enabled;
    }


    public void setDraftModeEnabled(boolean enabled) {
        draftModeEnabled = enabled;
    }

    public void setInShowIdMode(boolean showIds) {
        // The wrapper receives the value even when the flag is unchanged; only the log and the
        // field update are skipped.
        contextWrapper.setShowIds(showIds);

        if (initialized2 == showIds){
            return;
        }
        Logger.debug("set inShowIdMode: " + showIds);
        initialized2 = showIds;
    }

    public void setPreferencesFromResource(androidx.preference.h prefFrag, int addPreferencesResId, String prefRoot) {
        prefFrag.Q0(addPreferencesResId, prefRoot);
        localizeWithContext(prefFrag, addPreferencesResId, prefFrag.E0());

    }

    /**
     * only remove if there is an overlay
     */
    public final void removeOverlay() {
        if (overlay != null && overlay.isShowing()) {
            overlay.dismiss();
        } else {
            Logger.debug("Overlay is not active! Can't remove it!");
        }
    }

    public final boolean shouldSendMau () {
        if (deviceUtil == null) {
            return  true;
        }

        // -1 stands for "no time stored", so a first run always reports as due.
        long lastMau = deviceUtil.getPreferences().getLong("SydalioLastMAU", -1);
        if (lastMau < 0) {
            return true;
        }

        Calendar lastMAU = Calendar.getInstance();
        lastMAU.setTimeInMillis(lastMau);

        Calendar currentDate = Calendar.getInstance();

        // Compares the calendar month and year in the device's default time zone, not a 30-day
        // span. A time stored in the last minute of one month is due a minute later. The same
        // month one year apart is also due, because YEAR differs.
        boolean result = lastMAU.get(Calendar.MONTH) != currentDate.get(Calendar.MONTH) ||
                lastMAU.get(Calendar.YEAR) != currentDate.get(Calendar.YEAR);

        Logger.debug("should send Mau now month: %s last month: %s , result : %s",currentDate.get(Calendar.MONTH), lastMAU.get(Calendar.MONTH), result);
        return result;
    }

    public final boolean dismissOverlayOrRefresh(){
        // Returns false when it dismissed an overlay and true when it asked to show one.
        if (overlay != null && overlay.isShowing()) {
            removeOverlay();
            return false;
        } else {
            showOverlay();
            return true;
        }
    }

    /**
     * Legacy function
     */
    @Deprecated
    public void updateLocaleSettings() {
        // Under unit tests this returns without applying the stored language.
        if (ALDeviceUtil.isUnitTestRunning()) {
           Logger.warn("Warning 30 - Sydalio.updateLocaleSettings() is not working running Unit tests.");
           return;
        }

        if (this.deviceUtil != null) {
            this.deviceUtil.applyStoredLanguage();
        }
    }



    public final void saveDraftMode() {
        SharedPreferences preferences = deviceUtil.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isInDraftMode", isDraftActive());
        // commit writes synchronously, so the draft flag is persisted before this returns. Its
        // boolean result is ignored.
        editor.commit();
    }

    public final void saveLastMauTime() {
        long time = System.currentTimeMillis();
        SharedPreferences preferences = deviceUtil.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("SydalioLastMAU", time);
        // apply persists asynchronously, so a process killed right after this call may lose the
        // stored time.
        editor.apply();
    }

}
