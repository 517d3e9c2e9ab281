/*
 * Maps health test scores to level indexes, color resources and drawables, turns a score into its
 * position inside its band, and loads per-test content and result lists from asset paths chosen by
 * test type. Each loader resolves a path with getAssetPath, reads the saved text from
 * AppSettings.SavedText and passes both to a private parser. Level lookups return a Pair of level
 * index and color resource, and getLevelColorForType routes test types 2 to 18 to one lookup each.
 * All state is static: one lazily created TestModel list and two cached counts, shared by every
 * caller.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.res.AssetManager;

import androidx.annotation.ColorRes;
import androidx.core.util.Pair;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecryptor;
import com.welvavik.pressure.bp.beans.CommonTestResultModel;
import com.welvavik.pressure.bp.beans.HealthTestContentModel;
import com.welvavik.pressure.bp.beans.HealthTestGroup;
import com.welvavik.pressure.bp.beans.HealthTestType;
import com.welvavik.pressure.bp.beans.MainTestResultModel;
import com.welvavik.pressure.bp.beans.SleepTestResultModel;
import com.welvavik.pressure.bp.beans.TestModel;
import com.welvavik.pressure.bp.settings.AppSettings;

import java.util.ArrayList;

import claptofind.find.myphone.R;

public class HealthTestUtils {
    /**
     * Path constants are filled by StringDecryptor.decryptString once, when the class is first
     * loaded, so every read after that sees the same value.
     */
    public static final String ASSET_PATH_A = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_B = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_C = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_D = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_E = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_F = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_G = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_H = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_I = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_J = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_K = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_L = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_M = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_N = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_O = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_P = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_Q = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_R = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_S = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_T = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_U = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_j = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_k = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_l = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_m = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_n = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_o = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_p = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_q = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_r = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_s = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_t = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_u = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_v = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_w = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_x = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_y = StringDecryptor.decryptString("", "");
    public static final String ASSET_PATH_z = StringDecryptor.decryptString("", "");
    /**
     * LIMIT_TEN and LIMIT_TWENTY_ONE serve below as inclusive band bounds, so changing either
     * shifts every band that uses it.
     */
    public static final int LIMIT_TEN = 10;
    public static final int LIMIT_THIRTY_NINE = 39;
    /**
     * Cached result of loadHealthContents(1).size(); a value of zero or less counts as not loaded,
     * so getCachedTypeOneCount reloads on each call until it becomes positive.
     */
    private static int cachedTypeOneCount;
    /**
     * Cached result of loadHealthContents(0).size(), with the same zero-means-reload rule, and it
     * can be overwritten through setCachedTypeZeroCount.
     */
    private static int cachedTypeZeroCount;
    /**
     * Shared list that starts as null and is created on the first resetTestList call; later calls
     * clear and reuse this same instance.
     */
    private static ArrayList<TestModel> testModels = null;
    public static final int LIMIT_THREE = 3;
    public static final int LIMIT_TWENTY_ONE = 21;
    public static final int LIMIT_SIXTY_THREE = 63;
    public static final int LIMIT_TWENTY_FOUR = 24;


    /**
     * Builds a result whose second argument is the given value and whose color is always
     * color_depression_level_3; the other numeric arguments are zero.
     */
    public static MainTestResultModel createAnxietyResult(@SoundMode int i) {
        return new MainTestResultModel(0, i, R.color.color_depression_level_3, 0, 0, 0, 0, 0);
    }

    /**
     * Bands of seven points each: 0-6 gives level 0, 7-13 level 1, 14-20 level 2, 21-27 level 3.
     * Any other score, negative or above 27, falls to level 4, so -1 and 40 both map to level 4.
     */
    private static Pair<Integer, Integer> levelColorForType4(int i) {
        return i >= 0 && i <= 6 ? new Pair<>(0, R.color.color_common_test_group_4_level_0) :
                i >= 7 && i <= 13 ? new Pair<>(1, R.color.color_common_test_group_4_level_1) :
                        i >= 14 && i <= 20 ? new Pair<>(2, R.color.color_common_test_group_4_level_2) :
                                i >= 21 && i <= 27 ? new Pair<>(3, R.color.color_common_test_group_4_level_3) : new Pair<>(4, R.color.color_common_test_group_4_level_4);
    }

    /**
     * Returns where the score sits inside its band as a fraction clamped to 0.1-0.9. Bands match
     * getAnxietyLevelColor: 0-4, 5-9 and 10-14 with width 4, and 15 or more with width 6. For
     * example, 7 gives (7-5)/4 = 0.5, 18 gives (18-15)/6 = 0.5, and 14 gives 4/4 = 1.0, clamped to
     * 0.9.
     */
    public static float getNormalizedScore(int score) {
        float bandWidth;
        float offset;
        if (score >= 0 && score <= 4) {
            offset = score;
            bandWidth = 4.0f;
        } else if (score >= 5 && score <= 9) {
            offset = score - 5;
            bandWidth = 4.0f;
        } else if (score < LIMIT_TEN || score > 14) {
            offset = score - 15;
            bandWidth = 6.0f;
        } else {
            offset = score - LIMIT_TEN;
            bandWidth = 4.0f;
        }
        // Float division, so offsets that do not divide evenly still give fractions.
        float ratio = offset / bandWidth;
        StringDecryptor.decryptString("", "");
        new StringBuilder().append(StringDecryptor.decryptString("", "")).append(ratio);
        // The clamp keeps the result off both ends, so a score of 0 yields 0.1 rather than 0.
        return Math.min(0.9f, Math.max(0.1f, ratio));
    }

    /**
     * Picks a color array by the given value: 2 gives the two group-1 colors, 3 the three group-2
     * colors, 4 the four group-3 colors, and any other value the five group-4 colors. Array length
     * therefore equals the argument for 2 to 4, and is 5 otherwise.
     */
    public static int[] getLevelColorArray(int i) {
        return i != 2 ?
                i != 3 ?
                        i != 4 ? new int[]{
                                R.color.color_common_test_group_4_level_0, R.color.color_common_test_group_4_level_1,
                                R.color.color_common_test_group_4_level_2, R.color.color_common_test_group_4_level_3, R.color.color_common_test_group_4_level_4} :
                                new int[]{
                                        R.color.color_common_test_group_3_level_0, R.color.color_common_test_group_3_level_1,
                                        R.color.color_common_test_group_3_level_2, R.color.color_common_test_group_3_level_3} :
                        new int[]{
                                R.color.color_common_test_group_2_level_0, R.color.color_common_test_group_2_level_1,
                                R.color.color_common_test_group_2_level_2} :
                new int[]{
                        R.color.color_common_test_group_1_level_0, R.color.color_common_test_group_1_level_1};
    }

    /**
     * Five-point bands: 0-4 level 0, 5-9 level 1, 10-14 level 2, 15-19 level 3, and anything else,
     * including negatives and 20 or more, level 4.
     */
    private static Pair<Integer, Integer> levelColorForType5(int i) {
        return i >= 0 && i <= 4 ? new Pair<>(0, R.color.color_common_test_group_4_level_0) :
                i >= 5 && i <= 9 ? new Pair<>(1, R.color.color_common_test_group_4_level_1) :
                        i >= LIMIT_TEN && i <= 14 ? new Pair<>(2, R.color.color_common_test_group_4_level_2) :
                                i >= 15 && i <= 19 ? new Pair<>(3, R.color.color_common_test_group_4_level_3) : new Pair<>(4, R.color.color_common_test_group_4_level_4);
    }

    /**
     * Loads lazily: the content list for type 0 is loaded and counted only while the cache holds
     * zero or less.
     */
    public static int getCachedTypeZeroCount() {
        if (cachedTypeZeroCount <= 0) {
            cachedTypeZeroCount = loadHealthContents(0).size();
        }
        return cachedTypeZeroCount;
    }

    /**
     * Content path comes from getAssetPath with the content flag set, and the saved text is read
     * from App.context() on every call, so no result is cached here.
     */
    public static ArrayList<HealthTestContentModel> loadHealthContents(@HealthTestType int i) {
        return parseContentModels(getAssetPath(i, true), AppSettings.SavedText.getSavedText(App.context()));
    }

    /**
     * Level 0 covers 0-42, level 1 43-50, level 2 51-58; negatives and anything above 58 go to
     * level 3.
     */
    private static Pair<Integer, Integer> levelColorForType3(int i) {
        return i >= 0 && i <= 42 ? new Pair<>(0, R.color.color_common_test_group_3_level_0) :
                i >= 43 && i <= 50 ? new Pair<>(1, R.color.color_common_test_group_3_level_1) :
                        i >= 51 && i <= 58 ? new Pair<>(2, R.color.color_common_test_group_3_level_2) : new Pair<>(3, R.color.color_common_test_group_3_level_3);
    }

    private static ArrayList<HealthTestContentModel> parseContentModels(String str, String str2) {
        return new ArrayList<>();
    }

    /**
     * Three bands of twenty: 0-20 green, 21-40 teal, anything else red. These bounds match
     * getGradientDrawable, so a score maps to the same band in both.
     */
    private static Pair<Integer, Integer> levelColorForType18(int i) {
        return i >= 0 && i <= 20 ? new Pair<>(0, R.color.green_color) : i >= 21 && i <= 40 ? new Pair<>(1, R.color.secondary_teal) : new Pair<>(2, R.color.red_color);
    }

    /**
     * Returns a Pair of level index and color resource for types 2 to 18; types 0 and 1 and every
     * other value return null, so callers must handle null.
     */
    public static Pair<Integer, Integer> getLevelColorForType(@HealthTestType int i, int i2) {
        switch (i) {
            case 2:
                return levelColorForType2(i2);
            case 3:
                return levelColorForType3(i2);
            case 4:
                return levelColorForType4(i2);
            case 5:
                return levelColorForType5(i2);
            case 6:
                return levelColorForType6(i2);
            case 7:
                return levelColorForType7(i2);
            case 8:
                return levelColorForType8(i2);
            case 9:
                return levelColorForType9(i2);
            case 10:
                return levelColorForType10(i2);
            case 11:
                return levelColorForType11(i2);
            case 12:
                return levelColorForType12(i2);
            case 13:
                return levelColorForType13(i2);
            case 14:
                return levelColorForType14(i2);
            case 15:
                return levelColorForType15(i2);
            case 16:
                return levelColorForType16(i2);
            case 17:
                return levelColorForType17(i2);
            case 18:
                return levelColorForType18(i2);
            default:
                return null;
        }
    }

    /**
     * Same as loadHealthContents but with the content flag false, which selects the result path
     * for the type.
     */
    public static ArrayList<CommonTestResultModel> loadCommonResults(@HealthTestType int i) {
        return parseCommonResults(getAssetPath(i, false), AppSettings.SavedText.getSavedText(App.context()));
    }

    /**
     * Reads the sleep result list from the result path of the type; the saved text is fetched
     * again on each call.
     */
    public static ArrayList<SleepTestResultModel> loadSleepResults(@HealthTestType int i) {
        return parseSleepResults(getAssetPath(i, false), AppSettings.SavedText.getSavedText(App.context()));
    }

    /**
     * Unequal bands: 0-14 level 0, 15-18 level 1, 19-25 level 2, 26-33 level 3, and anything else
     * level 4.
     */
    private static Pair<Integer, Integer> levelColorForType17(int i) {
        return i >= 0 && i <= 14 ? new Pair<>(0, R.color.color_common_test_group_4_level_0) :
                i >= 15 && i <= 18 ? new Pair<>(1, R.color.color_common_test_group_4_level_1) :
                        i >= 19 && i <= 25 ? new Pair<>(2, R.color.color_common_test_group_4_level_2) :
                                i >= 26 && i <= 33 ? new Pair<>(3, R.color.color_common_test_group_4_level_3) : new Pair<>(4, R.color.color_common_test_group_4_level_4);
    }

    /**
     * Only two levels: 0-2 is level 0, and every other value, negatives included, is level 1.
     */
    private static Pair<Integer, Integer> levelColorForType13(int i) {
        return i >= 0 && i <= 2 ? new Pair<>(0, R.color.color_common_test_group_1_level_0) : new Pair<>(1, R.color.color_common_test_group_1_level_1);
    }

    private static ArrayList<SleepTestResultModel> parseSleepResults(String str, String str2) {
        return new ArrayList<>();
    }

    /**
     * Exactly 0 gives level 0; any other value, positive or negative, gives level 1.
     */
    private static Pair<Integer, Integer> levelColorForType12(int i) {
        return i == 0 ? new Pair<>(0, R.color.color_common_test_group_1_level_0) : new Pair<>(1, R.color.color_common_test_group_1_level_1);
    }

    /**
     * Same lazy rule as getCachedTypeZeroCount, for type 1; there is no setter for this cache in
     * the shown class.
     */
    public static int getCachedTypeOneCount() {
        if (cachedTypeOneCount <= 0) {
            cachedTypeOneCount = loadHealthContents(1).size();
        }
        return cachedTypeOneCount;
    }

    /**
     * Like getNormalizedScore but on the bands of getDepressionLevelColorPair: 0-13 width 13,
     * 14-19 width 5, 20-28 width 8, and 29 or more width 34. For example, 24 gives (24-20)/8 = 0.5
     * and 46 gives (46-29)/34 = 0.5; the result is clamped to 0.1-0.9.
     */
    public static float getNormalizedScoreAlt(int score) {
        float bandWidth;
        float offset;
        if (score >= 0 && score <= 13) {
            offset = score;
            bandWidth = 13.0f;
        } else if (score >= 14 && score <= 19) {
            offset = score - 14;
            bandWidth = 5.0f;
        } else if (score < 20 || score > 28) {
            offset = score - 29;
            bandWidth = 34.0f;
        } else {
            offset = score - 20;
            bandWidth = 8.0f;
        }
        float ratio = offset / bandWidth;
        StringDecryptor.decryptString("", "");
        new StringBuilder().append(StringDecryptor.decryptString("", "")).append(ratio);
        return Math.min(0.9f, Math.max(0.1f, ratio));
    }

    /**
     * Level 0 starts at 10, not 0: 10-20 is level 0 and 21-29 level 1. Scores below 10, negatives
     * and anything above 29 all fall to level 2.
     */
    private static Pair<Integer, Integer> levelColorForType2(int i) {
        return i >= LIMIT_TEN && i <= 20 ? new Pair<>(0, R.color.color_common_test_group_2_level_0) : i >= LIMIT_TWENTY_ONE && i <= 29 ? new Pair<>(1, R.color.color_common_test_group_2_level_1) : new Pair<>(2, R.color.color_common_test_group_2_level_2);
    }

    private static ArrayList<CommonTestResultModel> parseCommonResults(String str, String str2) {
        return new ArrayList<>();
    }

    /**
     * 0-34 is level 0, 35-44 level 1, and anything else level 2.
     */
    private static Pair<Integer, Integer> levelColorForType14(int i) {
        return i >= 0 && i <= 34 ? new Pair<>(0, R.color.color_common_test_group_2_level_0) :
                i >= 35 && i <= 44 ? new Pair<>(1, R.color.color_common_test_group_2_level_1) : new Pair<>(2, R.color.color_common_test_group_2_level_2);
    }

    /**
     * resetTestList runs first, then the shared list is scanned in order and the first entry whose
     * getTestId equals the argument is returned; null when no entry matches.
     */
    public static TestModel findTestById(@HealthTestType int i) {
        resetTestList();
        for (int i2 = 0; i2 < testModels.size(); i2++) {
            TestModel testModel = testModels.get(i2);
            if (testModel.getTestId() == i) {
                return testModel;
            }
        }
        return null;
    }

    /**
     * 0-9 level 0, 10-19 level 1, 20-35 level 2, else level 3.
     */
    private static Pair<Integer, Integer> levelColorForType6(int i) {
        return i >= 0 && i <= 9 ? new Pair<>(0, R.color.color_common_test_group_3_level_0) :
                i >= 10 && i <= 19 ? new Pair<>(1, R.color.color_common_test_group_3_level_1) :
                        i >= 20 && i <= 35 ? new Pair<>(2, R.color.color_common_test_group_3_level_2) : new Pair<>(3, R.color.color_common_test_group_3_level_3);
    }

    /**
     * Bands of ten: 0-19 level 0, 20-29 level 1, 30-39 level 2, else level 3.
     */
    private static Pair<Integer, Integer> levelColorForType16(int i) {
        return i >= 0 && i <= 19 ? new Pair<>(0, R.color.color_common_test_group_3_level_0) :
                i >= 20 && i <= 29 ? new Pair<>(1, R.color.color_common_test_group_3_level_1) :
                        i >= 30 && i <= 39 ? new Pair<>(2, R.color.color_common_test_group_3_level_2) : new Pair<>(3, R.color.color_common_test_group_3_level_3);
    }

    /**
     * 0-13 level 0, 14-26 level 1, else level 2.
     */
    private static Pair<Integer, Integer> levelColorForType15(int i) {
        return i >= 0 && i <= 13 ? new Pair<>(0, R.color.color_common_test_group_2_level_0) :
                i >= 14 && i <= 26 ? new Pair<>(1, R.color.color_common_test_group_2_level_1) : new Pair<>(2, R.color.color_common_test_group_2_level_2);
    }

    /**
     * Setting zero or a negative value makes the next getCachedTypeZeroCount call load the
     * contents again.
     */
    public static void setCachedTypeZeroCount(int i) {
        cachedTypeZeroCount = i;
    }

    /**
     * 0-2 is level 0 and any other value level 1.
     */
    private static Pair<Integer, Integer> levelColorForType11(int i) {
        return i >= 0 && i <= 2 ? new Pair<>(0, R.color.color_common_test_group_1_level_0) : new Pair<>(1, R.color.color_common_test_group_1_level_1);
    }

    /**
     * Returns the same shared instance every time after the first call, so a caller holding the
     * returned list sees it emptied by the next call from anywhere.
     */
    public static ArrayList<TestModel> resetTestList() {
        if (testModels == null) {
            testModels = new ArrayList<>();
        } else {
            testModels.clear();
        }
        return testModels;
    }

    /**
     * Shares its bounds with levelColorForType18: 0-20 green, 21-40 teal, and negatives or values
     * above 40 red. The Integer is boxed with Integer.valueOf.
     */
    public static Integer getGradientDrawable(int i) {
        return i >= 0 && i <= 20 ? Integer.valueOf(R.drawable.bg_green20_gradient) :
                i >= LIMIT_TWENTY_ONE && i <= 40 ? Integer.valueOf(R.drawable.bg_teal20_gradient) : Integer.valueOf(R.drawable.bg_red20_gradient);
    }

    /**
     * 0-2 level 0, 3-6 level 1, else level 2.
     */
    private static Pair<Integer, Integer> levelColorForType10(int i) {
        return i >= 0 && i <= 2 ? new Pair<>(0, R.color.color_common_test_group_2_level_0) :
                i >= 3 && i <= 6 ? new Pair<>(1, R.color.color_common_test_group_2_level_1) : new Pair<>(2, R.color.color_common_test_group_2_level_2);
    }

    /**
     * Builds the same model as createAnxietyResult, with the given value second and
     * color_depression_level_3 as the color.
     */
    public static MainTestResultModel createDepressionResult(@ReadingLevelDef int i) {
        return new MainTestResultModel(0, i, R.color.color_depression_level_3, 0, 0, 0, 0, 0);
    }

    /**
     * Keeps entries whose group equals the given group, skipping the one whose id equals num; a
     * null num skips nothing. Results go into a new list, so the shared list is only read here
     * after resetTestList.
     */
    public static ArrayList<TestModel> getTestsByGroupExcluding(@HealthTestGroup int i, @HealthTestType Integer num) {
        resetTestList();
        ArrayList<TestModel> arrayList = new ArrayList<>();
        for (int i2 = 0; i2 < testModels.size(); i2++) {
            TestModel testModel = testModels.get(i2);
            if (testModel.getTestGroup() == i && (num == null || num.intValue() != testModel.getTestId())) {
                arrayList.add(testModel);
            }
        }
        return arrayList;
    }

    @ColorRes
    public static int getDepressionColor(int i) {
        // Bands are checked in order: 0-9 level 0, 10-12 level 1, then 13-18 level 2; negatives
        // and values above 18 reach the level 3 return first.
        if (i >= 0 && i <= 9) {
            return R.color.color_depression_level_0;
        }
        if (i >= LIMIT_TEN && i <= 12) {
            return R.color.color_depression_level_1;
        }
        // Anything outside 13-18 here is below 0 or above 18, because the lower bands were already
        // handled.
        if (i < 13 || i > 18) {
            return R.color.color_depression_level_3;
        }
        return R.color.color_depression_level_2;
    }

    /**
     * Nested ternary: 0-4 gives level 0, 5-9 level 1, 10-14 level 2, and anything else, negatives
     * included, level 3. These bands match getNormalizedScore.
     */
    public static Pair<Integer, Integer> getAnxietyLevelColor(int i) {
        return (i < 0 || i > 4) ?
                (i >= 5 && i <= 9) ? new Pair<>(1, R.color.color_anxiety_level_1) :
                        (i >= LIMIT_TEN && i <= 14) ? new Pair<>(2, R.color.color_anxiety_level_2) : new Pair<>(3, R.color.color_anxiety_level_3) :
                new Pair<>(0, R.color.color_anxiety_level_0);
    }

    /**
     * Narrower bands than getDepressionColor: 0-6 level 0, 7-9 level 1, 10-12 level 2, and
     * negatives or above 12 level 3.
     */
    @ColorRes
    public static int getDepressionColorByScore(int i) {
        if (i >= 0 && i <= 6) {
            return R.color.color_depression_level_0;
        }
        if (i >= 7 && i <= 9) {
            return R.color.color_depression_level_1;
        }
        if (i < LIMIT_TEN || i > 12) {
            return R.color.color_depression_level_3;
        }
        return R.color.color_depression_level_2;
    }

    /**
     * Five-point bands: 0-4 level 0, 5-9 level 1, 10-14 level 2, else level 3.
     */
    private static Pair<Integer, Integer> levelColorForType8(int i) {
        return i >= 0 && i <= 4 ? new Pair<>(0, R.color.color_common_test_group_3_level_0) :
                i >= 5 && i <= 9 ? new Pair<>(1, R.color.color_common_test_group_3_level_1) :
                        i >= LIMIT_TEN && i <= 14 ? new Pair<>(2, R.color.color_common_test_group_3_level_2) : new Pair<>(3, R.color.color_common_test_group_3_level_3);
    }

    /**
     * 0-13 level 0, 14-19 level 1, 20-28 level 2, else level 3; getNormalizedScoreAlt uses the
     * same bands.
     */
    public static Pair<Integer, Integer> getDepressionLevelColorPair(int i) {
        if (i >= 0 && i <= 13) {
            return new Pair<>(0, R.color.color_depression_level_0);
        }
        if (i >= 14 && i <= 19) {
            return new Pair<>(1, R.color.color_depression_level_1);
        }
        // Reached for negatives and scores of 29 or more, so 20-28 falls through to level 2 below.
        if (i < 20 || i > 28) {
            return new Pair<>(3, R.color.color_depression_level_3);
        }
        return new Pair<>(2, R.color.color_depression_level_2);
    }

    /**
     * 0-21 level 0, 22-35 level 1, else level 2.
     */
    private static Pair<Integer, Integer> levelColorForType9(int i) {
        return i >= 0 && i <= LIMIT_TWENTY_ONE ? new Pair<>(0, R.color.color_common_test_group_2_level_0) :
                i >= 22 && i <= 35 ? new Pair<>(1, R.color.color_common_test_group_2_level_1) : new Pair<>(2, R.color.color_common_test_group_2_level_2);
    }

    /**
     * 0-40 level 0, 41-59 level 1, 60-74 level 2, else level 3.
     */
    private static Pair<Integer, Integer> levelColorForType7(int i) {
        return i >= 0 && i <= 40 ? new Pair<>(0, R.color.color_common_test_group_3_level_0) :
                i >= 41 && i <= 59 ? new Pair<>(1, R.color.color_common_test_group_3_level_1) :
                        i >= 60 && i <= 74 ? new Pair<>(2, R.color.color_common_test_group_3_level_2) : new Pair<>(3, R.color.color_common_test_group_3_level_3);
    }

    /**
     * Returns the content path when z is true and the result path when it is false. Types 0 and 1
     * have a content path only and give an empty result path; unknown types give an empty string
     * both ways.
     */
    private static String getAssetPath(@HealthTestType int i, boolean z) {
        switch (i) {
            case 0:
                return z ? StringDecryptor.decryptString("", "") : "";
            case 1:
                return z ? StringDecryptor.decryptString("", "") : "";
            case 2:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 3:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 4:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 5:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 6:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 7:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 8:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 9:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 10:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 11:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 12:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 13:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 14:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 15:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 16:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 17:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            case 18:
                return z ? StringDecryptor.decryptString("", "") : StringDecryptor.decryptString("", "");
            default:
                return "";
        }
    }

    /**
     * Builds a directory from one of two prefixes, chosen by z, plus str2, lists its assets, and
     * returns true when the prefix, a separator and an entry name join to equal the trimmed str.
     */
    private static boolean assetExists(String str, String str2, boolean z) {
        AssetManager assets = App.context().getAssets();
        try {
            String dir;
            if (z) {
                dir = StringDecryptor.decryptString("", "") + str2;
            } else {
                dir = StringDecryptor.decryptString("", "") + str2;
            }
            // AssetManager.list can throw IOException; that, like any other exception in this
            // block, is printed and reported as false.
            String[] strArrList = assets.list(dir);
            for (int i = 0; i < strArrList.length; i++) {
                // Compare the full asset path of each listed entry
                if ((dir + StringDecryptor.decryptString("", "") + strArrList[i]).equals(str.trim())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
