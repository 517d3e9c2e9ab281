/*
 * Stores the app's settings, counters and one-time flags in one private SharedPreferences file.
 * Most values go through static getters and setters that take a Context and use App.context() when
 * it is null. A singleton also mirrors a subset of values into MutableLiveData inside
 * SettingsLiveData, filled once when it is built; its instance setters compare the new value with
 * the current LiveData value, write the preference only on a change, then post the value so
 * observers update. EventLiveData carries signals such as credit changes and toast text. The
 * nested static classes group related keys but read and write the same file through the outer
 * prefs and edit helpers.
 */
package com.welvavik.pressure.bp.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecryptor;
import com.welvavik.pressure.bp.beans.BloodSugarState;
import com.welvavik.pressure.bp.beans.BloodSugarUnit;
import com.welvavik.pressure.bp.beans.BodyHeightUnit;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.beans.GuideType;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.beans.MeasureMode;
import com.welvavik.pressure.bp.beans.SoundSensitivityType;
import com.welvavik.pressure.bp.beans.WaterCapacityUnit;
import com.welvavik.pressure.bp.common.utils.SoundUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.service.PhoneFinderService;
import com.welvavik.pressure.bp.ui.finder.ModeHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Holds both stateless static accessors and one stateful singleton. Static calls never need the
 * singleton, except the credit methods, which call getInstance to notify observers and so build
 * the singleton on first use.
 */
public class AppSettings {
    /**
     * Names the one preferences file that prefs() opens for every outer and nested accessor.
     * Changing this value leaves all previously stored settings behind in the old file.
     */
    private static final String PREFS_NAME = StringDecryptor.decryptString("", "");
    /**
     * Each key constant is resolved once, when the class is initialized. All keys share one file,
     * so they must stay distinct, and renaming one loses its stored value. The prefix constants
     * are joined with an int id to form one key per item.
     */
    private static final String TIPS_ENABLED = StringDecryptor.decryptString("", "");
    private static final String DISPLAY_STATE = StringDecryptor.decryptString("", "");
    private static final String CHART_ENABLED = StringDecryptor.decryptString("", "");
    private static final String COMPACT_MODE = StringDecryptor.decryptString("", "");
    private static final String SUMMARY_ENABLED = StringDecryptor.decryptString("", "");
    private static final String LAUNCH_COUNT = StringDecryptor.decryptString("", "");
    private static final String BODY_HEIGHT_UNIT = StringDecryptor.decryptString("", "");
    private static final String BODY_WEIGHT_UNIT = StringDecryptor.decryptString("", "");
    private static final String BLOOD_SUGAR_UNIT = StringDecryptor.decryptString("", "");
    private static final String RANGE_PREFIX = StringDecryptor.decryptString("", "");
    private static final String BLOOD_SUGAR_STATE = StringDecryptor.decryptString("", "");
    /**
     * The DEFAULT_RANGE constants are default strings in the stored range format. getRanges parses
     * them with the same split as stored data, so if one fails to parse, the hard-coded fallback
     * triple is returned instead.
     */
    private static final String DEFAULT_RANGE = StringDecryptor.decryptString("", "");
    private static final String DEFAULT_RANGE_3 = StringDecryptor.decryptString("", "");
    private static final String DEFAULT_RANGE_4 = StringDecryptor.decryptString("", "");
    private static final String SECONDARY_PREFIX = StringDecryptor.decryptString("", "");
    private static final String RECORD_HINT = StringDecryptor.decryptString("", "");
    private static final String FUNCTION_PREFIX = StringDecryptor.decryptString("", "");
    private static final String HISTORY_HINT = StringDecryptor.decryptString("", "");
    private static final String FUNCTION_SHOWN_PREFIX = StringDecryptor.decryptString("", "");
    private static final String MEASURE_HINT = StringDecryptor.decryptString("", "");
    private static final String MEASURE_MODE = StringDecryptor.decryptString("", "");
    private static final String TARGET_VALUE = StringDecryptor.decryptString("", "");
    private static final String LOW_THRESHOLD = StringDecryptor.decryptString("", "");
    private static final String HIGH_THRESHOLD = StringDecryptor.decryptString("", "");
    private static final String WATER_UNIT = StringDecryptor.decryptString("", "");
    private static final String STEP_COUNT = StringDecryptor.decryptString("", "");
    private static final String TREND_HINT = StringDecryptor.decryptString("", "");
    private static final String INTRO_DONE = StringDecryptor.decryptString("", "");
    private static final String TEMP_TEXT = StringDecryptor.decryptString("", "");
    private static final String VIBRATION_ENABLED = StringDecryptor.decryptString("", "");
    private static final String GUIDE_PREFIX = StringDecryptor.decryptString("", "");
    private static final String PAGE_COUNT = StringDecryptor.decryptString("", "");
    private static final String SHARE_HINT = StringDecryptor.decryptString("", "");
    private static final String EXPORT_HINT = StringDecryptor.decryptString("", "");
    private static final String SAVED_COUNT = StringDecryptor.decryptString("", "");
    private static final String LAST_SYNC_TIME = StringDecryptor.decryptString("", "");
    private static final String ALARM_COUNT = StringDecryptor.decryptString("", "");
    private static final String MAIN_FUNCTION = StringDecryptor.decryptString("", "");
    private static final String REMINDER_HINT = StringDecryptor.decryptString("", "");
    private static final String FIRST_RUN = StringDecryptor.decryptString("", "");
    private static final String SUGAR_ALARM = StringDecryptor.decryptString("", "");
    private static final String REMINDER_SOUND = StringDecryptor.decryptString("", "");
    private static final String REMINDER_VIBRATE = StringDecryptor.decryptString("", "");
    private static final String REMINDER_POPUP = StringDecryptor.decryptString("", "");
    private static final String AUTO_SYNC_ON = StringDecryptor.decryptString("", "");
    private static final String RECORD_COUNT = StringDecryptor.decryptString("", "");
    private static final String FAVORITE_LIST = StringDecryptor.decryptString("", "");
    private static final String LANGUAGE_INDEX = StringDecryptor.decryptString("", "");
    private static final String PROFILE_NAME = StringDecryptor.decryptString("", "");
    private static final String LEGACY_KEY = StringDecryptor.decryptString("", "");
    private static final String TIME_OFFSET = StringDecryptor.decryptString("", "");
    private static final String LAST_INDEX = StringDecryptor.decryptString("", "");
    private static final String PULSE_MODE = StringDecryptor.decryptString("", "");
    private static final String SOUND_ON = StringDecryptor.decryptString("", "");
    private static final String AUTO_SYNC = StringDecryptor.decryptString("", "");
    private static final String VIEW_MODE = StringDecryptor.decryptString("", "");
    /**
     * Observable copies of selected settings; only the fields assigned in loadSettings have a
     * value before a setter posts one.
     */
    public final SettingsLiveData settingsLiveData = new SettingsLiveData();
    /**
     * One-shot signals for the UI, posted by notifySaveChanged and postToast.
     */
    public final EventLiveData eventLiveData = new EventLiveData();
    /**
     * Taken from App.context() at construction; instance setters without a Context parameter write
     * through it.
     */
    private Context appContext;

    /**
     * Only InstanceHolder calls this constructor. loadSettings uses LiveData.setValue, which must
     * run on the main thread, so the first getInstance call has to happen there.
     */
    private AppSettings() {
        appContext = App.context();
        loadSettings();
    }

    /**
     * Returns 0 until incrementStepCount has stored a value.
     */
    public static int getStepCount(Context context) {
        return prefs(context).getInt(STEP_COUNT, 0);
    }

    /**
     * Class initialization of InstanceHolder happens on first access, so the JVM builds exactly
     * one AppSettings, on the first call.
     */
    public static AppSettings getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * isFirstRun defaults to true, so it reports false only after this has been called once.
     */
    public static void resetFirstRun(Context context) {
        edit(context).putBoolean(FIRST_RUN, false).apply();
    }

    /**
     * Returns 1 when no view mode has been stored.
     */
    public static int getViewMode(Context context) {
        return prefs(context).getInt(VIEW_MODE, 1);
    }

    /**
     * Reads the current count and then writes count + 1. apply() updates the in-memory map at
     * once, so the next read already sees the new value. isEarlyLaunch reads this counter;
     * LaunchCounter keeps a separate count under its own key.
     */
    public static void incrementLaunchCount(Context context) {
        SharedPreferences sp = prefs(context);
        int count = sp.getInt(LAUNCH_COUNT, 0);
        edit(context).putInt(LAUNCH_COUNT, count + 1).apply();
    }

    /**
     * Returns -1 when no index was stored; loadSettings seeds lastIndex LiveData with this value.
     */
    public static int getLastIndex(Context context) {
        return prefs(context).getInt(LAST_INDEX, -1);
    }

    /**
     * The key is FUNCTION_PREFIX followed by the id's decimal digits, so each id has its own flag.
     * isFunctionFlag defaults to true, so this call is what turns a flag off.
     */
    public static void resetFunctionFlag(Context context, @MainFunctionID int id) {
        edit(context).putBoolean(FUNCTION_PREFIX + id, false).apply();
    }

    /**
     * Returns 1410 when unset; loadSettings seeds timeOffset LiveData with the same value.
     */
    public static int getTimeOffset(Context context) {
        return prefs(context).getInt(TIME_OFFSET, 1410);
    }

    /**
     * Same pattern as resetFunctionFlag, but under SECONDARY_PREFIX. isSecondaryFlag reads it and
     * defaults to true.
     */
    public static void resetSecondaryFlag(Context context, @MainFunctionID int id) {
        edit(context).putBoolean(SECONDARY_PREFIX + id, false).apply();
    }

    /**
     * Defaults to true, so sound counts as on until setSoundOn(false) is stored.
     */
    public static boolean isSoundOn(Context context) {
        return prefs(context).getBoolean(SOUND_ON, true);
    }

    public static void setVibrationEnabled(Context context, boolean z) {
        edit(context).putBoolean(VIBRATION_ENABLED, z).apply();
    }

    /**
     * Returns 0 when unset; setPulseMode writes the same key.
     */
    public static int getPulseMode(Context context) {
        return prefs(context).getInt(PULSE_MODE, 0);
    }

    /**
     * Clears the per-id flag read by isShownFlag, which defaults to true.
     */
    public static void resetShownFlag(Context context, @MainFunctionID int id) {
        edit(context).putBoolean(FUNCTION_SHOWN_PREFIX + id, false).apply();
    }

    /**
     * When no name is stored, the default comes from StringDecryptor; setProfileName stores a
     * replacement.
     */
    public static String getProfileName(Context context) {
        return prefs(context).getString(PROFILE_NAME, StringDecryptor.decryptString("", ""));
    }

    /**
     * Every hint getter (isMeasureHintPending and the others) defaults to true. Each clear method
     * stores false, so the matching pending check returns false from then on. No method here sets
     * a hint back to true.
     */
    public static void clearMeasureHint(Context context) {
        edit(context).putBoolean(MEASURE_HINT, false).apply();
    }

    public static int getLanguageIndex(Context context) {
        return prefs(context).getInt(LANGUAGE_INDEX, 1);
    }

    public static void clearHistoryHint(Context context) {
        edit(context).putBoolean(HISTORY_HINT, false).apply();
    }

    /**
     * Returns 0 until setRecordCount stores a value.
     */
    public static int getRecordCount(Context context) {
        return prefs(context).getInt(RECORD_COUNT, 0);
    }

    /**
     * Has no upper limit, unlike decrementStepCount, which stops at zero.
     */
    public static void incrementStepCount(Context context) {
        edit(context).putInt(STEP_COUNT, getStepCount(context) + 1).apply();
    }

    /**
     * AUTO_SYNC, read here and written by setAutoSyncFlag, is a different key from AUTO_SYNC_ON,
     * which backs the autoSync LiveData.
     */
    public static boolean isAutoSync(Context context) {
        return prefs(context).getBoolean(AUTO_SYNC, false);
    }

    public static void clearRecordHint(Context context) {
        edit(context).putBoolean(RECORD_HINT, false).apply();
    }

    /**
     * Returns 6000 when unset; loadSettings seeds targetValue LiveData with it.
     */
    public static int getTargetValue(Context context) {
        return prefs(context).getInt(TARGET_VALUE, 6000);
    }

    public static void clearReminderHint(Context context) {
        edit(context).putBoolean(REMINDER_HINT, false).apply();
    }

    /**
     * Returns 1 when unset; setMainFunction stores changes and also posts them to mainFunction
     * LiveData.
     */
    @MainFunctionID
    public static int getMainFunction(Context context) {
        return prefs(context).getInt(MAIN_FUNCTION, 1);
    }

    /**
     * One key per guide type, GUIDE_PREFIX plus the type. isGuideShown reads it and defaults to
     * false.
     */
    public static void setGuideShown(Context context, @GuideType int type, boolean value) {
        edit(context).putBoolean(GUIDE_PREFIX + type, value).apply();
    }

    /**
     * Returns 0 when unset. isDisplayStateOn treats any nonzero value as on; isDisplayStateFull
     * matches only 2.
     */
    @SettingOption
    public static int getDisplayState(Context context) {
        return prefs(context).getInt(DISPLAY_STATE, 0);
    }

    /**
     * Clamps at zero: a stored 0 gives -1, which is raised back to 0, so the stored count cannot
     * go negative through this method.
     */
    public static void decrementStepCount(Context context) {
        int count = getStepCount(context) - 1;
        if (count < 0) {
            count = 0;
        }
        edit(context).putInt(STEP_COUNT, count).apply();
    }

    /**
     * Returns 200 when unset. setLowThreshold is static and updates no LiveData, while the high
     * threshold is mirrored in LiveData.
     */
    public static float getLowThreshold(Context context) {
        return prefs(context).getFloat(LOW_THRESHOLD, 200);
    }

    public static void markIntroDone(Context context) {
        edit(context).putBoolean(INTRO_DONE, true).apply();
    }

    /**
     * Returns 2000 when unset; loadSettings seeds highThreshold LiveData with it.
     */
    public static float getHighThreshold(Context context) {
        return prefs(context).getFloat(HIGH_THRESHOLD, 2000);
    }

    public static void setPageCount(Context context, int count) {
        edit(context).putInt(PAGE_COUNT, count).apply();
    }

    /**
     * When nothing is stored, the default comes from UnitConverter, so it can vary with whatever
     * that call returns.
     */
    @WaterCapacityUnit
    public static int getWaterUnit(Context context) {
        return prefs(context).getInt(WATER_UNIT, UnitConverter.getBodyHeightUnit());
    }

    public static void clearShareHint(Context context) {
        edit(context).putBoolean(SHARE_HINT, false).apply();
    }

    public static boolean isVibrationEnabled(Context context) {
        return prefs(context).getBoolean(VIBRATION_ENABLED, false);
    }

    public static void clearTrendHint(Context context) {
        edit(context).putBoolean(TREND_HINT, false).apply();
    }

    public static boolean isSugarAlarmOn(Context context) {
        return prefs(context).getBoolean(SUGAR_ALARM, false);
    }

    public static void clearExportHint(Context context) {
        edit(context).putBoolean(EXPORT_HINT, false).apply();
    }

    /**
     * Returns false for any type not yet marked through setGuideShown.
     */
    public static boolean isGuideShown(Context context, @GuideType int type) {
        return prefs(context).getBoolean(GUIDE_PREFIX + type, false);
    }

    /**
     * Stores the current wall-clock time in milliseconds; getLastSyncTime returns 0 before the
     * first call.
     */
    public static void setLastSyncTime(Context context) {
        edit(context).putLong(LAST_SYNC_TIME, System.currentTimeMillis()).apply();
    }

    public static void setReminderVibrate(Context context, boolean z) {
        edit(context).putBoolean(REMINDER_VIBRATE, z).apply();
    }

    /**
     * True only when the display state is exactly 2; a state of 1 is on but not full.
     */
    public static boolean isDisplayStateFull(Context context) {
        return getDisplayState(context) == 2;
    }

    public static void setReminderSound(Context context, boolean z) {
        edit(context).putBoolean(REMINDER_SOUND, z).apply();
    }

    public static boolean isIntroDone(Context context) {
        return prefs(context).getBoolean(INTRO_DONE, false);
    }

    public static void setReminderPopup(Context context, boolean z) {
        edit(context).putBoolean(REMINDER_POPUP, z).apply();
    }

    /**
     * Defaults to true until clearShareHint stores false.
     */
    public static boolean isShareHintPending(Context context) {
        return prefs(context).getBoolean(SHARE_HINT, true);
    }

    public static void setTipsEnabled(Context context, boolean enabled) {
        edit(context).putBoolean(TIPS_ENABLED, enabled).apply();
    }

    public static boolean isTrendHintPending(Context context) {
        return prefs(context).getBoolean(TREND_HINT, true);
    }

    /**
     * Defaults to true until clearExportHint stores false.
     */
    public static boolean isExportHintPending(Context context) {
        return prefs(context).getBoolean(EXPORT_HINT, true);
    }

    public static void setCompactMode(Context context, boolean enabled) {
        edit(context).putBoolean(COMPACT_MODE, enabled).apply();
    }

    /**
     * The three reminder toggles (vibrate, sound, popup) all default to true when unset.
     */
    public static boolean isReminderVibrate(Context context) {
        return prefs(context).getBoolean(REMINDER_VIBRATE, true);
    }

    public static void setChartEnabled(Context context, boolean enabled) {
        edit(context).putBoolean(CHART_ENABLED, enabled).apply();
    }

    public static boolean isReminderSound(Context context) {
        return prefs(context).getBoolean(REMINDER_SOUND, true);
    }

    public static void setSummaryEnabled(Context context, boolean enabled) {
        edit(context).putBoolean(SUMMARY_ENABLED, enabled).apply();
    }

    // Grants 5 saved credits and adds the same amount to the accumulated total.
    public static void addSavedBonus(Context context) {
        // Reads the saved count before adding 5; for example a stored 3 becomes 8, and the alarm
        // total also grows by 5. Both apply() calls update memory at once, and notifySaveChanged
        // then posts to EventLiveData.
        int count = getSavedCount(context) + 5;
        addAlarmCount(context, 5);
        edit(context).putInt(SAVED_COUNT, count).apply();
        getInstance().notifySaveChanged();
    }

    /**
     * Defaults to true; setReminderPopup stores the user's choice.
     */
    public static boolean isReminderPopup(Context context) {
        return prefs(context).getBoolean(REMINDER_POPUP, true);
    }

    public static void setViewMode(Context context, int mode) {
        edit(context).putInt(VIEW_MODE, mode).apply();
    }

    /**
     * Adds to the running total; a negative count lowers it, and nothing limits the result.
     */
    public static void addAlarmCount(Context context, int count) {
        int total = getAlarmCount(context) + count;
        edit(context).putInt(ALARM_COUNT, total).apply();
    }

    /**
     * Defaults to true, and toggleTips flips this stored value.
     */
    public static boolean isTipsEnabled(Context context) {
        return prefs(context).getBoolean(TIPS_ENABLED, true);
    }

    /**
     * Per-id flag under FUNCTION_PREFIX that reads true until resetFunctionFlag stores false.
     */
    public static boolean isFunctionFlag(Context context, @MainFunctionID int id) {
        return prefs(context).getBoolean(FUNCTION_PREFIX + id, true);
    }

    /**
     * True for any display state other than 0, including 2, the full state.
     */
    public static boolean isDisplayStateOn(Context context) {
        return getDisplayState(context) != 0;
    }

    public static boolean isSecondaryFlag(Context context, @MainFunctionID int id) {
        return prefs(context).getBoolean(SECONDARY_PREFIX + id, true);
    }

    /**
     * Defaults to false; toggleCompactMode flips it.
     */
    public static boolean isCompactMode(Context context) {
        return prefs(context).getBoolean(COMPACT_MODE, false);
    }

    public static void setSoundOn(Context context, boolean z) {
        edit(context).putBoolean(SOUND_ON, z).apply();
    }

    public static boolean isShownFlag(Context context, @MainFunctionID int id) {
        return prefs(context).getBoolean(FUNCTION_SHOWN_PREFIX + id, true);
    }

    public static boolean isChartEnabled(Context context) {
        return prefs(context).getBoolean(CHART_ENABLED, true);
    }

    public static void setPulseMode(Context context, int mode) {
        edit(context).putInt(PULSE_MODE, mode).apply();
    }

    /**
     * Defaults to true until resetFirstRun stores false.
     */
    public static boolean isFirstRun(Context context) {
        return prefs(context).getBoolean(FIRST_RUN, true);
    }

    public static boolean isSummaryEnabled(Context context) {
        return prefs(context).getBoolean(SUMMARY_ENABLED, true);
    }

    public static void setProfileName(Context context, String value) {
        edit(context).putString(PROFILE_NAME, value).apply();
    }

    public static boolean isMeasureHintPending(Context context) {
        return prefs(context).getBoolean(MEASURE_HINT, true);
    }

    /**
     * Backs the autoSync LiveData in loadSettings and the instance setAutoSync; it defaults to
     * true, unlike isAutoSync.
     */
    public static boolean isAutoSyncOn(Context context) {
        return prefs(context).getBoolean(AUTO_SYNC_ON, true);
    }

    public static void setLanguageIndex(Context context, int index) {
        edit(context).putInt(LANGUAGE_INDEX, index).apply();
    }

    public static boolean isHistoryHintPending(Context context) {
        return prefs(context).getBoolean(HISTORY_HINT, true);
    }

    /**
     * True while the launch counter is 0, 1 or 2; after the third incrementLaunchCount the stored
     * 3 makes it false.
     */
    public static boolean isEarlyLaunch(Context context) {
        return prefs(context).getInt(LAUNCH_COUNT, 0) <= 2;
    }

    public static void setRecordCount(Context context, int count) {
        edit(context).putInt(RECORD_COUNT, count).apply();
    }

    public static boolean isRecordHintPending(Context context) {
        return prefs(context).getBoolean(RECORD_HINT, true);
    }

    public static void setAutoSyncFlag(Context context, boolean enabled) {
        edit(context).putBoolean(AUTO_SYNC, enabled).apply();
    }

    public static boolean isReminderHintPending(Context context) {
        return prefs(context).getBoolean(REMINDER_HINT, true);
    }

    /**
     * Spends 2 credits only if at least 2 are held. For example, 3 leaves 1 and returns true; 1 is
     * left unchanged and returns false. This method cannot take the count below zero, and it
     * notifies observers only on success.
     */
    public static boolean tryConsumeSaved(Context context) {
        int state = getSavedCount(context);
        if (state < 2) {
            return false;
        }
        edit(context).putInt(SAVED_COUNT, state - 2).apply();
        getInstance().notifySaveChanged();
        return true;
    }

    public static void setLowThreshold(Context context, float value) {
        // Boxes the stored float and compares it exactly, so the value is rewritten only when it
        // differs. No LiveData is posted, so observers of the high threshold are unaffected.
        if (!Float.valueOf(getLowThreshold(context)).equals(value)) {
            edit(context).putFloat(LOW_THRESHOLD, value).apply();
        }
    }

    public static float[] getRanges(Context context, @BloodSugarState int state) {
        // The key is RANGE_PREFIX plus the state. State 3 and state 4 each have their own default
        // string; every other state uses DEFAULT_RANGE.
        String data = prefs(context).getString(RANGE_PREFIX + state, state == 3 ? DEFAULT_RANGE_3 : state == 4 ? DEFAULT_RANGE_4 : DEFAULT_RANGE);
        try {
            // Splits on the StringDecryptor separator and parses the first three parts; any
            // further parts are ignored.
            String[] olArr = data.split(StringDecryptor.decryptString("", ""));
            return new float[]{Float.parseFloat(olArr[0]), Float.parseFloat(olArr[1]), Float.parseFloat(olArr[2])};
        } catch (Exception e) {
            // Both a parse failure (NumberFormatException) and fewer than three parts
            // (ArrayIndexOutOfBoundsException) land here, so callers still get three values.
            e.printStackTrace();
        }
        // Fallback triple returned when the stored or default string cannot be parsed.
        return new float[]{72, 99, 126};
    }

    /**
     * Adds count, which may be negative, to the stored credits without a lower limit, then
     * notifies observers of the credit change.
     */
    public static void addSavedCount(Context context, int count) {
        count += getSavedCount(context);
        edit(context).putInt(SAVED_COUNT, count).apply();
        getInstance().notifySaveChanged();
    }

    @BloodSugarState
    public static int getBloodSugarState(Context context) {
        // Returns -1 when no state is stored; loadSettings seeds bloodSugarState LiveData with it.
        return prefs(context).getInt(BLOOD_SUGAR_STATE, -1);
    }

    /**
     * Writes the flipped value and returns it. For example, stored false becomes true and true is
     * returned; toggleChart, toggleTips and toggleSummary work the same way.
     */
    public static boolean toggleCompactMode(Context context) {
        boolean flag = isCompactMode(context);
        setCompactMode(context, !flag);
        return !flag;
    }

    @BloodSugarUnit
    public static int getBloodSugarUnit(Context context) {
        // When unset, the default comes from UnitConverter; setBloodSugarUnit stores changes and
        // posts them.
        return prefs(context).getInt(BLOOD_SUGAR_UNIT, UnitConverter.getBloodSugarUnit());
    }

    public static boolean toggleChart(Context context) {
        boolean flag = isChartEnabled(context);
        setChartEnabled(context, !flag);
        return !flag;
    }

    @BodyHeightUnit
    public static int getBodyHeightUnit(Context context) {
        // When unset, the height unit defaults to UnitConverter's height unit.
        return prefs(context).getInt(BODY_HEIGHT_UNIT, UnitConverter.getBodyHeightUnit());
    }

    public static boolean toggleTips(Context context) {
        boolean flag = isTipsEnabled(context);
        setTipsEnabled(context, !flag);
        return !flag;
    }

    @BodyWeightUnit
    public static int getBodyWeightUnit(Context context) {
        // When unset, the weight unit defaults to UnitConverter's weight unit.
        return prefs(context).getInt(BODY_WEIGHT_UNIT, UnitConverter.getBodyWeightUnit());
    }

    public static boolean toggleSummary(Context context) {
        boolean flag = isSummaryEnabled(context);
        setSummaryEnabled(context, !flag);
        return !flag;
    }

    /**
     * Credit balance changed by addSavedBonus, addSavedCount and tryConsumeSaved; it is 0 when
     * unset.
     */
    public static int getSavedCount(Context context) {
        return prefs(context).getInt(SAVED_COUNT, 0);
    }

    /**
     * Running total raised by addAlarmCount; it is 0 when unset.
     */
    public static int getAlarmCount(Context context) {
        return prefs(context).getInt(ALARM_COUNT, 0);
    }

    public static String getTempText(Context context) {
        return prefs(context).getString(TEMP_TEXT, StringDecryptor.decryptString("", ""));
    }

    private static SharedPreferences.Editor edit(Context context) {
        // Returns a new Editor on each call. apply() writes memory at once and disk later, so a
        // getter called right after a setter already sees the new value, and read-then-write
        // sequences in this class rely on that.
        return prefs(context == null ? App.context() : context).edit();
    }

    public static int getPageCount(Context context) {
        return prefs(context).getInt(PAGE_COUNT, 0);
    }

    public static long getLastSyncTime(Context context) {
        return prefs(context).getLong(LAST_SYNC_TIME, 0);
    }

    @MeasureMode
    public static int getMeasureMode(Context context) {
        // Returns 0 when unset; setMeasureMode stores changes and posts them to measureMode
        // LiveData.
        return prefs(context).getInt(MEASURE_MODE, 0);
    }

    public static ArrayList<Integer> getFavoriteList(Context context) {
        // An absent key and a stored empty string are treated alike by TextUtils.isEmpty.
        String json = prefs(context).getString(FAVORITE_LIST, "");
        if (TextUtils.isEmpty(json)) {
            // A new list, 1, 2 and 5, is built on each call, so callers may change it without
            // affecting stored data.
            ArrayList<Integer> list = new ArrayList<>();
            list.add(1);
            list.add(2);
            list.add(5);
            return list;
        }
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        // Gson turns the stored JSON array back into integers; a malformed string makes Gson throw
        // instead of returning a default.
        return new Gson().fromJson(json, type);
    }

    private static SharedPreferences prefs(Context context) {
        // A null context falls back to App.context(); MODE_PRIVATE keeps the file to this app's
        // user id.
        return (context == null ? App.context() : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setTempText(Context context, String text) {
        edit(context).putString(TEMP_TEXT, text).apply();
    }

    public void markDone(Context context) {
        // Checks the LiveData copy, not the preference. Once sugarAlarm is true, later calls do
        // nothing, and this method has no path back to false.
        if (!Objects.equals(settingsLiveData.sugarAlarm.getValue(), true)) {
            edit(context).putBoolean(SUGAR_ALARM, true).apply();
            settingsLiveData.sugarAlarm.postValue(true);
        }
    }

    public void setFavoriteList(Context context, ArrayList<Integer> pages) {
        // The list is stored as a JSON array that getFavoriteList reads back. favoritesChanged is
        // posted on every call, even when the list is unchanged.
        String json = new Gson().toJson(pages);
        edit(context).putString(FAVORITE_LIST, json).apply();
        settingsLiveData.favoritesChanged.postValue(true);
    }

    public void notifySaveChanged() {
        // postValue can be called from any thread. Several posts before the main thread runs merge
        // into one delivery of the latest value.
        eventLiveData.flagLiveData.postValue(true);
    }

    /**
     * Runs once, from the constructor, using setValue so every mirrored value is present before
     * getInstance returns.
     */
    private void loadSettings() {
        settingsLiveData.displayState.setValue(getDisplayState(appContext));
        settingsLiveData.measureMode.setValue(getMeasureMode(appContext));
        settingsLiveData.waterUnit.setValue(getWaterUnit(appContext));
        settingsLiveData.highThreshold.setValue(getHighThreshold(appContext));
        settingsLiveData.targetValue.setValue(getTargetValue(appContext));
        settingsLiveData.bodyHeightUnit.setValue(getBodyHeightUnit(appContext));
        settingsLiveData.bodyWeightUnit.setValue(getBodyWeightUnit(appContext));
        settingsLiveData.bloodSugarUnit.setValue(getBloodSugarUnit(appContext));
        settingsLiveData.bloodSugarState.setValue(getBloodSugarState(appContext));
        // Adds one range LiveData for each state from 0 to 7. getRangeLiveData indexes this list
        // directly, so a state outside 0 to 7 throws IndexOutOfBoundsException in both
        // getRangeLiveData and setRanges.
        settingsLiveData.rangeLiveDataList.add(0, new MutableLiveData<>(getRanges(appContext, 0)));
        settingsLiveData.rangeLiveDataList.add(1, new MutableLiveData<>(getRanges(appContext, 1)));
        settingsLiveData.rangeLiveDataList.add(2, new MutableLiveData<>(getRanges(appContext, 2)));
        settingsLiveData.rangeLiveDataList.add(3, new MutableLiveData<>(getRanges(appContext, 3)));
        settingsLiveData.rangeLiveDataList.add(4, new MutableLiveData<>(getRanges(appContext, 4)));
        settingsLiveData.rangeLiveDataList.add(5, new MutableLiveData<>(getRanges(appContext, 5)));
        settingsLiveData.rangeLiveDataList.add(6, new MutableLiveData<>(getRanges(appContext, 6)));
        settingsLiveData.rangeLiveDataList.add(7, new MutableLiveData<>(getRanges(appContext, 7)));
        settingsLiveData.mainFunction.setValue(getMainFunction(appContext));
        settingsLiveData.sugarAlarm.setValue(isSugarAlarmOn(appContext));
        settingsLiveData.autoSync.setValue(isAutoSyncOn(appContext));
        settingsLiveData.timeOffset.setValue(getTimeOffset(appContext));
        settingsLiveData.lastIndex.setValue(getLastIndex(appContext));
        // finderOn starts from whether PhoneFinderService is running, not from the FINDER_ON
        // preference.
        settingsLiveData.finderOn.setValue(PhoneFinderService.isServiceRunning(appContext));
        // finderSound starts from the stored finder sound, or from the first entry of
        // SoundUtils.getSounds when none is stored.
        settingsLiveData.finderSound.setValue(FinderSettings.getFinderSound(appContext));
    }

    public void setLastIndex(Context context, int index) {
        // Compares with the LiveData copy. postValue delivers later, so getValue right after this
        // call still returns the old index.
        if (!Objects.equals(settingsLiveData.lastIndex.getValue(), index)) {
            edit(context).putInt(LAST_INDEX, index).apply();
            settingsLiveData.lastIndex.postValue(index);
        }
    }

    public void setTimeOffset(Context context, int value) {
        // Same compare-write-post pattern as setLastIndex, using TIME_OFFSET and the timeOffset
        // LiveData.
        if (!Objects.equals(settingsLiveData.timeOffset.getValue(), value)) {
            edit(context).putInt(TIME_OFFSET, value).apply();
            settingsLiveData.timeOffset.postValue(value);
        }
    }

    public void setFinderOn(boolean value) {
        // Only posts to LiveData; the persisted flag is written by FinderSettings.setFinderOn.
        if (!Objects.equals(settingsLiveData.finderOn.getValue(), value)) {
            settingsLiveData.finderOn.postValue(value);
        }
    }

    public void setRanges(@BloodSugarState int state, float[] values) {
        // values must hold at least three entries, and state must be between 0 and 7 so that the
        // list lookup succeeds.
        float[] old = settingsLiveData.getRangeLiveData(state).getValue();
        // Changes smaller than 0.001 in all three entries are ignored. For example, an old value
        // of 72, 99, 126 and a new value of 72.0005, 99, 126 leave the preference and LiveData
        // untouched.
        if (old != null && Math.abs(values[0] - old[0]) < 0.001f && Math.abs(values[1] - old[1]) < 0.001f && Math.abs(values[2] - old[2]) < 0.001f) {
            return;
        }
        // Formatting with Locale.ENGLISH keeps the decimal point a dot, which Float.parseFloat in
        // getRanges needs; a comma-decimal locale would break parsing.
        edit(appContext).putString(RANGE_PREFIX + state, String.format(Locale.ENGLISH, StringDecryptor.decryptString("", ""),
                values[0], values[1], values[2])).apply();
        // The caller's array is posted as is, so changing it afterwards also changes what
        // observers hold.
        settingsLiveData.getRangeLiveData(state).postValue(values);
    }

    public void setAutoSync(Context context, boolean autoSyncValue) {
        // Writes AUTO_SYNC_ON, the key behind isAutoSyncOn, not the AUTO_SYNC key behind
        // isAutoSync.
        if (!Objects.equals(settingsLiveData.autoSync.getValue(), autoSyncValue)) {
            edit(context).putBoolean(AUTO_SYNC_ON, autoSyncValue).apply();
            settingsLiveData.autoSync.postValue(autoSyncValue);
        }
    }

    public void setBloodSugarState(@BloodSugarState int state) {
        // Writes through appContext because this setter takes no Context; the other context-free
        // instance setters below do the same.
        if (!Objects.equals(settingsLiveData.bloodSugarState.getValue(), state)) {
            edit(appContext).putInt(BLOOD_SUGAR_STATE, state).apply();
            settingsLiveData.bloodSugarState.postValue(state);
        }
    }

    public void setBloodSugarUnit(@BloodSugarUnit int unit) {
        // Compare-write-post, as in the other instance setters: nothing is written or posted when
        // the unit is unchanged.
        if (!Objects.equals(settingsLiveData.bloodSugarUnit.getValue(), unit)) {
            edit(appContext).putInt(BLOOD_SUGAR_UNIT, unit).apply();
            settingsLiveData.bloodSugarUnit.postValue(unit);
        }
    }

    public void setBodyHeightUnit(@BodyHeightUnit int bodyHeightUnitValue) {
        if (!Objects.equals(settingsLiveData.bodyHeightUnit.getValue(), bodyHeightUnitValue)) {
            edit(appContext).putInt(BODY_HEIGHT_UNIT, bodyHeightUnitValue).apply();
            settingsLiveData.bodyHeightUnit.postValue(bodyHeightUnitValue);
        }
    }

    public void setBodyWeightUnit(@BodyWeightUnit int bodyWeightUnitValue) {
        if (!Objects.equals(settingsLiveData.bodyWeightUnit.getValue(), bodyWeightUnitValue)) {
            edit(appContext).putInt(BODY_WEIGHT_UNIT, bodyWeightUnitValue).apply();
            settingsLiveData.bodyWeightUnit.postValue(bodyWeightUnitValue);
        }
    }

    public void setFinderSound(int finderSoundValue) {
        // Only updates LiveData; FinderSettings.setFinderSound persists the sound.
        if (!Objects.equals(settingsLiveData.finderSound.getValue(), finderSoundValue)) {
            settingsLiveData.finderSound.postValue(finderSoundValue);
        }
    }

    public void setMeasureMode(@MeasureMode int measureModeValue) {
        if (!Objects.equals(settingsLiveData.measureMode.getValue(), measureModeValue)) {
            edit(appContext).putInt(MEASURE_MODE, measureModeValue).apply();
            settingsLiveData.measureMode.postValue(measureModeValue);
        }
    }

    public void postToast(String s) {
        // Passes the text to EventLiveData; observers receive only the latest text if several are
        // posted before the main thread runs.
        eventLiveData.textLiveData.postValue(s);
    }

    public void setTargetValue(int targetValue) {
        // The boxed Integer in LiveData is compared by value through Objects.equals, so an equal
        // int is treated as unchanged.
        if (!Objects.equals(settingsLiveData.targetValue.getValue(), targetValue)) {
            edit(appContext).putInt(TARGET_VALUE, targetValue).apply();
            settingsLiveData.targetValue.postValue(targetValue);
        }
    }

    public void setMainFunction(Context context, @MainFunctionID int mainFunctionType) {
        if (!Objects.equals(settingsLiveData.mainFunction.getValue(), mainFunctionType)) {
            edit(context).putInt(MAIN_FUNCTION, mainFunctionType).apply();
            // Unlike most instance setters, this one takes a Context for the write; a null context
            // falls back to App.context() inside edit.
            settingsLiveData.mainFunction.postValue(mainFunctionType);
        }
    }

    public void setDisplayState(@SettingOption int displayStateType) {
        // A change here is seen by both LiveData observers and the static checks isDisplayStateOn
        // and isDisplayStateFull, since they read the same key.
        if (!Objects.equals(settingsLiveData.displayState.getValue(), displayStateType)) {
            edit(appContext).putInt(DISPLAY_STATE, displayStateType).apply();
            settingsLiveData.displayState.postValue(displayStateType);
        }
    }

    public void setHighThreshold(float highThresholdValue) {
        // Float equality through Objects.equals is exact, so 2000f against 2000f is unchanged,
        // while any tiny difference is written.
        if (!Objects.equals(settingsLiveData.highThreshold.getValue(), highThresholdValue)) {
            edit(appContext).putFloat(HIGH_THRESHOLD, highThresholdValue).apply();
            settingsLiveData.highThreshold.postValue(highThresholdValue);
        }
    }

    public void setWaterUnit(@WaterCapacityUnit int waterUnitType) {
        // Stores the unit chosen by the caller; getWaterUnit's UnitConverter default applies only
        // while nothing is stored.
        if (!Objects.equals(settingsLiveData.waterUnit.getValue(), waterUnitType)) {
            edit(appContext).putInt(WATER_UNIT, waterUnitType).apply();
            settingsLiveData.waterUnit.postValue(waterUnitType);
        }
    }

    /**
     * Inner class tied to the singleton. Most getters return the MutableLiveData itself, so a
     * caller that sets a value through it changes observers but not the stored preference.
     */
    public class SettingsLiveData {
        private final MutableLiveData<Integer> displayState = new MutableLiveData<>();
        private final MutableLiveData<Boolean> dataChanged = new MutableLiveData<>();
        private final MutableLiveData<Integer> measureMode = new MutableLiveData<>();
        private final MutableLiveData<Integer> waterUnit = new MutableLiveData<>();
        private final MutableLiveData<Float> highThreshold = new MutableLiveData<>();
        private final MutableLiveData<Integer> targetValue = new MutableLiveData<>();
        private final MutableLiveData<Integer> bodyHeightUnit = new MutableLiveData<>();
        private final MutableLiveData<Integer> bodyWeightUnit = new MutableLiveData<>();
        private final MutableLiveData<Integer> bloodSugarUnit = new MutableLiveData<>();
        private final MutableLiveData<Integer> bloodSugarState = new MutableLiveData<>();
        private List<MutableLiveData<float[]>> rangeLiveDataList = new ArrayList<>();
        private final MutableLiveData<Integer> mainFunction = new MutableLiveData<>();
        private final MutableLiveData<Boolean> sugarAlarm = new MutableLiveData<>();
        private final MutableLiveData<Boolean> autoSync = new MutableLiveData<>();
        private final MutableLiveData<Boolean> favoritesChanged = new MutableLiveData<>();
        private final MutableLiveData<Long> lastSyncTime = new MutableLiveData<>();
        private final MutableLiveData<Integer> lastIndex = new MutableLiveData<>();
        private final MutableLiveData<Integer> timeOffset = new MutableLiveData<>();
        private final MutableLiveData<Boolean> finderOn = new MutableLiveData<>();
        private final MutableLiveData<Integer> finderSound = new MutableLiveData<>();

        public MutableLiveData<Integer> getTimeOffsetLiveData() {
            return timeOffset;
        }

        public MutableLiveData<Long> getLastSyncTimeLiveData() {
            return lastSyncTime;
        }

        public MutableLiveData<Integer> getTargetValueLiveData() {
            return targetValue;
        }

        /**
         * pos indexes the list filled in loadSettings, from 0 to 7.
         */
        public MutableLiveData<float[]> getRangeLiveData(@BloodSugarState int pos) {
            return rangeLiveDataList.get(pos);
        }

        public MutableLiveData<Integer> getLastIndexLiveData() {
            return lastIndex;
        }

        public MutableLiveData<Integer> getBodyWeightLiveData() {
            return bodyWeightUnit;
        }

        public MutableLiveData<Integer> getBodyHeightLiveData() {
            return bodyHeightUnit;
        }

        public MutableLiveData<Integer> getDisplayStateLiveData() {
            return displayState;
        }

        public MutableLiveData<Boolean> getAutoSyncLiveData() {
            return autoSync;
        }

        public MutableLiveData<Integer> getBloodSugarStateLiveData() {
            return bloodSugarState;
        }

        public MutableLiveData<Boolean> getDataChangedLiveData() {
            return dataChanged;
        }

        public MutableLiveData<Boolean> getSugarAlarmLiveData() {
            return sugarAlarm;
        }

        /**
         * Returns read-only LiveData; only setFinderSound posts to it.
         */
        public LiveData<Integer> getFinderSoundLiveData() {
            return finderSound;
        }

        public MutableLiveData<Integer> getMainFunctionLiveData() {
            return mainFunction;
        }

        public MutableLiveData<Integer> getWaterUnitLiveData() {
            return waterUnit;
        }

        public MutableLiveData<Integer> getMeasureModeLiveData() {
            return measureMode;
        }

        public MutableLiveData<Boolean> getFavoritesChangedLiveData() {
            return favoritesChanged;
        }

        public MutableLiveData<Float> getHighThresholdLiveData() {
            return highThreshold;
        }

        public MutableLiveData<Integer> getBloodSugarUnitLiveData() {
            return bloodSugarUnit;
        }

        public MutableLiveData<Boolean> getFinderOnLiveData() {
            return finderOn;
        }
    }

    /**
     * Exposes read-only LiveData. A newly attached observer receives the last posted value right
     * away, so an old toast or credit signal is delivered again.
     */
    public class EventLiveData {
        private final MutableLiveData<Boolean> flagLiveData = new MutableLiveData<>();
        private final MutableLiveData<String> textLiveData = new MutableLiveData<>();

        public LiveData<Boolean> getFlagLiveData() {
            return flagLiveData;
        }

        public LiveData<String> getTextLiveData() {
            return textLiveData;
        }
    }

    /**
     * Holder for the singleton; the instance keeps the context from App.context() for the life of
     * the process.
     */
    private static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final AppSettings INSTANCE = new AppSettings();
    }

    /**
     * 手机查找设置
     */
    public static class FinderSettings {

        /**
         * Finder keys live in the same preferences file as the outer settings, so they must not
         * collide with the outer keys.
         */
        private static final String FINDER_ENABLED = StringDecryptor.decryptString("", "");
        private static final String FINDER_SOUND = StringDecryptor.decryptString("", "");
        private static final String FINDER_MAX_VOLUME = StringDecryptor.decryptString("", "");
        private static final String FINDER_TIME = StringDecryptor.decryptString("", "");
        private static final String FINDER_RANGE = StringDecryptor.decryptString("", "");
        private static final String FINDER_LIMIT = StringDecryptor.decryptString("", "");
        private static final String FINDER_SENSITIVITY = StringDecryptor.decryptString("", "");
        private static final String FINDER_DELAY = StringDecryptor.decryptString("", "");
        private static final String FINDER_VOLUME = StringDecryptor.decryptString("", "");
        private static final String FINDER_ON = StringDecryptor.decryptString("", "");
        private static final String FINDER_VIBRATE = StringDecryptor.decryptString("", "");
        private static final String FINDER_STEP = StringDecryptor.decryptString("", "");

        /**
         * Returns a boxed Boolean built from the stored primitive; the default is false.
         */
        public static Boolean isFinderOn(Context context) {
            return prefs(context).getBoolean(FINDER_ON, false);
        }

        public static long getFinderTime(@NonNull Context context) {
            // When unset, returns the first of SoundUtils.getDelayOptions, so that list must not
            // be empty.
            return prefs(context).getLong(FINDER_TIME, SoundUtils.getDelayOptions().get(0));
        }

        /**
         * Stored as int and widened to long on return; setFinderRange takes an int.
         */
        public static @IntRange(from = 0, to = 1) long getFinderRange(@NonNull Context context) {
            return prefs(context).getInt(FINDER_RANGE, 1);
        }

        public static int getFinderVolume(Context context) {
            // Returns 360 when unset; setFinderVolume stores changes and posts a ModeHolder event.
            return prefs(context).getInt(FINDER_VOLUME, 360);
        }

        public static int getFinderDelay(Context context) {
            return prefs(context).getInt(FINDER_DELAY, 0);
        }

        public static int getFinderStep(Context context) {
            return prefs(context).getInt(FINDER_STEP, 0);
        }

        public static Boolean isFinderVibrate(Context context) {
            return prefs(context).getBoolean(FINDER_VIBRATE, false);
        }

        public static int getFinderSound(@NonNull Context context) {
            // When unset, the default is the resource id of the first entry in
            // SoundUtils.getSounds.
            return prefs(context).getInt(FINDER_SOUND, SoundUtils.getSounds().get(0).getResId());
        }

        @SoundSensitivityType
        public static int getFinderSensitivity(Context context) {
            return prefs(context).getInt(FINDER_SENSITIVITY, 1);
        }

        public static @IntRange(from = 0, to = 1) long getFinderLimit(@NonNull Context context) {
            // Like getFinderRange, an int stored under its own key and widened to long.
            return prefs(context).getInt(FINDER_LIMIT, 1);
        }

        public static @IntRange(from = 0, to = 100) int getFinderMaxVolume(@NonNull Context context) {
            // Returns 70 when unset, inside the annotated 0 to 100 range.
            return prefs(context).getInt(FINDER_MAX_VOLUME, 70);
        }

        public static boolean isFinderEnabled(Context context) {
            return prefs(context).getBoolean(FINDER_ENABLED, false);
        }

        public static void incrementFinderStep(Context context) {
            // Reads then writes step + 1 without an upper limit.
            int count = getFinderStep(context);
            count++;
            edit(context).putInt(FINDER_STEP, count).apply();
        }

        public static void setFinderEnabled(Context context, boolean isEnabled) {
            edit(context).putBoolean(FINDER_ENABLED, isEnabled).apply();
        }

        public static void setFinderTime(@NonNull Context context, long time) {
            edit(context).putLong(FINDER_TIME, time).apply();
        }

        public static void setFinderRange(@NonNull Context context, @IntRange(from = 0, to = 1) int range) {
            edit(context).putInt(FINDER_RANGE, range).apply();
        }

        public static void setFinderSound(@NonNull Context context, int sound) {
            edit(context).putInt(FINDER_SOUND, sound).apply();
        }

        public static void setFinderLimit(@NonNull Context context, @IntRange(from = 0, to = 1) int isOn) {
            edit(context).putInt(FINDER_LIMIT, isOn).apply();
        }

        public static void setFinderMaxVolume(@NonNull Context context, @IntRange(from = 0, to = 100) int value) {
            edit(context).putInt(FINDER_MAX_VOLUME, value).apply();
        }

        public static void setFinderOn(Context context, boolean isEnabled) {
            // The preference is written before the event is posted, so bus listeners that read
            // FINDER_ON see the new value.
            edit(context).putBoolean(FINDER_ON, isEnabled).apply();
            bus.EventBus.getInstance().post(ModeHolder.of(3));
        }

        public static void setFinderVolume(Context context, int volume) {
            edit(context).putInt(FINDER_VOLUME, volume).apply();
            // Volume, delay and vibrate changes post ModeHolder.of(1), sensitivity posts
            // ModeHolder.of(0), and the on flag posts ModeHolder.of(3). The other finder setters
            // write without posting.
            bus.EventBus.getInstance().post(ModeHolder.of(1));
        }

        public static void setFinderDelay(Context context, int delay) {
            edit(context).putInt(FINDER_DELAY, delay).apply();
            bus.EventBus.getInstance().post(ModeHolder.of(1));
        }

        public static void setFinderVibrate(Context context, boolean vibrate) {
            edit(context).putBoolean(FINDER_VIBRATE, vibrate).apply();
            bus.EventBus.getInstance().post(ModeHolder.of(1));
        }

        public static void setFinderSensitivity(Context context, @SoundSensitivityType int sensitivityType) {
            edit(context).putInt(FINDER_SENSITIVITY, sensitivityType).apply();
            bus.EventBus.getInstance().post(ModeHolder.of(0));
        }
    }

    /**
     * 功能使用设置
     */
    public static class FunctionUsage {

        /**
         * Function-usage keys, stored in the shared file. The per-function prefixes are joined
         * with a function id.
         */
        private static final String LAST_USAGE_TIME = StringDecryptor.decryptString("", "");
        private static final String USAGE_MAP = StringDecryptor.decryptString("", "");
        private static final String USED_IDS = StringDecryptor.decryptString("", "");
        private static final String LAST_FUNCTION = StringDecryptor.decryptString("", "");
        private static final String LAST_SHOWN_TIME = StringDecryptor.decryptString("", "");
        private static final String FUNCTION_USAGE_PREFIX = StringDecryptor.decryptString("", "");
        private static final String FUNCTION_ENABLED_PREFIX = StringDecryptor.decryptString("", "");

        public static List<Integer> getUsedIds(Context context) {
            // An empty stored string splits into empty segments, which the loop skips, giving an
            // empty list.
            String data = prefs(context).getString(USED_IDS, "");
            String[] array = data.split(StringDecryptor.decryptString("", ""));
            ArrayList<Integer> list = new ArrayList<>();
            for (String s : array) {
                if (!TextUtils.isEmpty(s)) {
                    // Integer.valueOf throws NumberFormatException on a non-numeric segment. The
                    // list keeps the stored order, with the most recently added id first.
                    list.add(Integer.valueOf(s));
                }
            }
            return list;
        }

        public static Map<Integer, Long> getUsageMap(Context context) {
            String text = prefs(context).getString(USAGE_MAP, "");
            Map<Integer, Long> map = new HashMap<>();
            // Pairs are separated by one StringDecryptor string, and each pair splits again on
            // another.
            String[] segArr = text.split(StringDecryptor.decryptString("", ""));
            for (String s : segArr) {
                if (!TextUtils.isEmpty(s)) {
                    String[] subArr = s.split(StringDecryptor.decryptString("", ""));
                    // Pairs with fewer than two parts are skipped; for a repeated id, the later
                    // pair replaces the earlier one.
                    if (subArr.length > 1) {
                        map.put(Integer.valueOf(subArr[0]), Long.valueOf(subArr[1]));
                    }
                }
            }
            return map;
        }

        public static long getLastUsageTime(Context context) {
            return prefs(context).getLong(LAST_USAGE_TIME, 0);
        }

        @MainFunctionID
        public static int getLastFunction(Context context) {
            // Returns 0 when no function is stored.
            return prefs(context).getInt(LAST_FUNCTION, 0);
        }

        public static long getLastShownTime(Context context) {
            return prefs(context).getLong(LAST_SHOWN_TIME, 0);
        }

        public static int getFunctionUsage(Context context, @MainFunctionID int id) {
            return prefs(context).getInt(FUNCTION_USAGE_PREFIX + id, 0);
        }

        public static boolean isFunctionEnabled(Context context, @MainFunctionID int function) {
            // Defaults to false for each function id.
            return prefs(context).getBoolean(FUNCTION_ENABLED_PREFIX + function, false);
        }

        public static void setFunctionEnabled(Context context, @MainFunctionID int function, boolean enabled) {
            // Writes only when the value differs from the stored one, which avoids a disk write
            // for no change.
            boolean current = isFunctionEnabled(context, function);
            if (enabled != current) {
                edit(context).putBoolean(FUNCTION_ENABLED_PREFIX + function, enabled).apply();
            }
        }

        // Puts the id in front of the stored list unless it is already there.
        public static void addUsedId(Context context, int id) {
            List<Integer> usedIds = getUsedIds(context);
            boolean exists = usedIds.contains(id);
            if (exists) {
                return;
            }
            // Builds the new id first, then the old ones. For example, a stored 4, 2 plus id 7
            // becomes 7, 4, 2; adding 4 again leaves the list unchanged. The list has no length
            // limit.
            StringBuilder builder = new StringBuilder(String.valueOf(id));
            for (Integer integer : usedIds) {
                builder.append(StringDecryptor.decryptString("", ""));
                builder.append(integer);
            }

            edit(context).putString(USED_IDS, builder.toString()).apply();
        }

        public static void saveUsageMap(Context context, Map<Integer, Long> usageMap) {
            // A null map leaves the stored value unchanged, while an empty map writes an empty
            // string, which clears it.
            if (usageMap == null) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<Integer, Long> entry : usageMap.entrySet()) {
                int id = entry.getKey();
                // Values are unboxed to long, so each entry value must be non-null.
                long time = entry.getValue();
                builder.append(id + StringDecryptor.decryptString("", "") + time);
                // Each pair is followed by the separator, so the string ends with one. getUsageMap
                // skips the empty segment this leaves.
                builder.append(StringDecryptor.decryptString("", ""));
            }
            // HashMap iteration order decides the pair order in the string; getUsageMap does not
            // depend on it.
            edit(context).putString(USAGE_MAP, builder.toString()).apply();
        }

        public static void markLastUsage(Context context) {
            // Records the current wall-clock milliseconds; getLastUsageTime returns 0 before the
            // first call.
            edit(context).putLong(LAST_USAGE_TIME, System.currentTimeMillis()).apply();
        }

        public static void markLastShown(Context context) {
            // Records the time in the same way as markLastUsage, under LAST_SHOWN_TIME.
            edit(context).putLong(LAST_SHOWN_TIME, System.currentTimeMillis()).apply();
        }

        public static void setLastFunction(Context context, @MainFunctionID int mainFunctionType) {
            edit(context).putInt(LAST_FUNCTION, mainFunctionType).apply();
        }

        public static void setFunctionUsage(Context context, @MainFunctionID int functionUsageId, int count) {
            // Skips the write when the count equals the stored one, which is 0 when unset.
            if (count != getFunctionUsage(context, functionUsageId)) {
                edit(context).putInt(FUNCTION_USAGE_PREFIX + functionUsageId, count).apply();
            }
        }
    }

    /**
     * 保存文本设置
     */
    public static class SavedText {
        /**
         * Stored in the shared file under its own key; getSavedText returns an empty string when
         * it is unset.
         */
        private static final String SAVED_TEXT = StringDecryptor.decryptString("", "");

        public static String getSavedText(Context context) {
            return prefs(context).getString(SAVED_TEXT, "");
        }

        public static void setSavedText(Context context, String text) {
            // Uses prefs(context).edit() directly, which is the same as the outer edit helper,
            // including the null-context fallback.
            prefs(context).edit().putString(SAVED_TEXT, text).apply();
        }
    }

    public static class LaunchCounter {
        /**
         * A launch counter separate from the outer LAUNCH_COUNT key, so the two counts can differ.
         */
        private static final String LAUNCH_COUNT_KEY = StringDecryptor.decryptString("", "");
        private static final String FIRST_LAUNCH_TIME = StringDecryptor.decryptString("", "");

        public static int getLaunchCount(Context context) {
            return prefs(context).getInt(LAUNCH_COUNT_KEY, 0);
        }

        public static long getFirstLaunchTime(Context context) {
            return prefs(context).getLong(FIRST_LAUNCH_TIME, 0);
        }

        /**
         * Static and held only in memory: it is false again after each process restart and is not
         * stored in preferences.
         */
        private static boolean launchFlag = false;

        public static boolean isLaunchFlagSet() {
            return launchFlag;
        }

        /**
         * 判断距记录的时间是否不超过给定小时数。
         */
        public static boolean isWithinHours(Context context, int n) {
            long firstTime = getFirstLaunchTime(context);
            // Integer division truncates to whole hours. For example, 90 minutes after
            // markFirstLaunchTime gives 1, so isWithinHours(context, 1) is true. Before that mark
            // is stored, firstTime is 0 and the difference is hours since the epoch, so the check
            // is false for any realistic n.
            long diffTime = (System.currentTimeMillis() - firstTime) / 1000 / 60 / 60;
            return diffTime <= n;
        }

        public static void markFirstLaunchTime(Context context) {
            // Overwrites the time on each call, so calling it again moves the base for
            // isWithinHours.
            edit(context).putLong(FIRST_LAUNCH_TIME, System.currentTimeMillis()).apply();
        }

        public static void setLaunchFlag() {
            launchFlag = true;
        }

        public static void incrementLaunchCount(Context context) {
            int count = getLaunchCount(context);
            // Reads, then writes count + 1 under this class's own key.
            edit(context).putInt(LAUNCH_COUNT_KEY, count + 1).apply();
        }
    }

    /**
     * 引导标志设置
     */
    public static class GuideFlags {
        /**
         * Four independent guide flags and a status int; every flag defaults to false and the
         * status to 0.
         */
        private static final String GUIDE_STEP = StringDecryptor.decryptString("", "");
        private static final String GUIDE_SEEN = StringDecryptor.decryptString("", "");
        private static final String GUIDE_EXECUTED = StringDecryptor.decryptString("", "");
        private static final String GUIDE_STATUS = StringDecryptor.decryptString("", "");

        public static int getGuideStatus(Context context) {
            return prefs(context).getInt(GUIDE_STATUS, 0);
        }

        public static boolean isGuideExecuted(Context context) {
            return prefs(context).getBoolean(GUIDE_EXECUTED, false);
        }

        public static boolean isGuideSeen(Context context) {
            return prefs(context).getBoolean(GUIDE_SEEN, false);
        }

        public static boolean isGuideStepDone(Context context) {
            return prefs(context).getBoolean(GUIDE_STEP, false);
        }

        public static void setGuideStatus(Context context, int status) {
            // Stores any int; no range is enforced here.
            edit(context).putInt(GUIDE_STATUS, status).apply();
        }

        public static void markGuideExecuted(Context context) {
            // The mark methods only set true; nothing in this class sets these flags back to
            // false.
            edit(context).putBoolean(GUIDE_EXECUTED, true).apply();
        }

        public static void markGuideSeen(Context context) {
            edit(context).putBoolean(GUIDE_SEEN, true).apply();
        }

        public static void markGuideStepDone(Context context) {
            edit(context).putBoolean(GUIDE_STEP, true).apply();
        }
    }

    public static class ReminderCounter {
        /**
         * A credit scheme that mirrors the outer saved count, under its own keys.
         */
        private static final String REMINDER_COUNT = StringDecryptor.decryptString("", "");
        private static final String REMINDER_OFFSET = StringDecryptor.decryptString("", "");
        private static final String REMINDER_TIME = StringDecryptor.decryptString("", "");

        // Adds 5 to the count and to the accumulated offset.
        public static void addBonus(Context context) {
            // For example, a count of 1 becomes 6 and the offset also grows by 5; observers are
            // then notified through the singleton.
            int count = getCount(context);
            count += 5;
            int n = 5;
            addOffset(context, n);
            edit(context).putInt(REMINDER_COUNT, count).apply();
            getInstance().notifySaveChanged();
        }

        public static void addOffset(Context context, int n) {
            // Adds n to the running offset with no limit; a negative n lowers it.
            int offset = getOffset(context);
            offset += n;
            edit(context).putInt(REMINDER_OFFSET, offset).apply();
        }

        public static boolean tryConsume(Context context) {
            // Spends 2 only when at least 2 are held: 2 leaves 0 and returns true, and 1 returns
            // false without a write.
            int count = getCount(context);
            if (count < 2) {
                return false;
            }
            edit(context).putInt(REMINDER_COUNT, count - 2).apply();
            getInstance().notifySaveChanged();
            return true;
        }

        public static void resetToDefault(Context context) {
            // Sets the count to 10 regardless of its current value and, unlike addBonus and
            // tryConsume, posts no change.
            edit(context).putInt(REMINDER_COUNT, 10).apply();
        }

        public static int getCount(Context context) {
            return prefs(context).getInt(REMINDER_COUNT, 0);
        }

        public static long getTime(Context context) {
            // The default is read at call time, so while unset each call returns the current time
            // and the elapsed time is about zero.
            return prefs(context).getLong(REMINDER_TIME, System.currentTimeMillis());
        }

        public static void markTime(Context context) {
            // Stores the current wall-clock milliseconds, which getTime then returns in place of
            // its moving default.
            edit(context).putLong(REMINDER_TIME, System.currentTimeMillis()).apply();
        }

        public static int getOffset(Context context) {
            return prefs(context).getInt(REMINDER_OFFSET, 0);
        }
    }

    public static class UserProfile {
        /**
         * Profile keys stored in the shared file alongside the other settings.
         */
        private static final String PROFILE_VERSION = StringDecryptor.decryptString("", "");
        private static final String PROFILE_GENDER = StringDecryptor.decryptString("", "");
        private static final String PROFILE_AGE = StringDecryptor.decryptString("", "");
        private static final String PROFILE_EMAIL = StringDecryptor.decryptString("", "");
        private static final String PROFILE_LOGIN = StringDecryptor.decryptString("", "");

        public static int getProfileType(Context context) {
            return 0;
        }

        public static int getLoginType(Context context) {
            // Returns 0 until saveProfile stores a value.
            return prefs(context).getInt(PROFILE_LOGIN, 0);
        }

        public static String getEmail(Context context) {
            // Returns null, not an empty string, when no email is stored.
            return prefs(context).getString(PROFILE_EMAIL, null);
        }

        public static int getAge(Context context) {
            return prefs(context).getInt(PROFILE_AGE, 0);
        }

        public static boolean isGenderSet(Context context) {
            // The key holds a boolean, set true by setGenderFlag and by saveProfile.
            return prefs(context).getBoolean(PROFILE_GENDER, false);
        }

        public static boolean isVersionFlagSet(Context context) {
            // Defaults to false; setVersionFlag can only set it to true.
            return prefs(context).getBoolean(PROFILE_VERSION, false);
        }

        public static void setVersionFlag(Context context) {
            edit(context).putBoolean(PROFILE_VERSION, true).apply();
        }

        public static void setGenderFlag(Context context) {
            // Uses a separate editor variable, but the effect is the same as chaining the calls.
            SharedPreferences.Editor editor = edit(context);
            editor.putBoolean(PROFILE_GENDER, true);
            editor.apply();
        }

        public static void saveProfile(Context context, int age, String email, int v) {
            // All four values go through one editor and one apply(), so they are committed
            // together. The last argument is stored under PROFILE_LOGIN and read back by
            // getLoginType.
            edit(context).putBoolean(PROFILE_GENDER, true).putInt(PROFILE_AGE, age).putString(PROFILE_EMAIL, email).putInt(PROFILE_LOGIN, v).apply();
        }
    }
}
