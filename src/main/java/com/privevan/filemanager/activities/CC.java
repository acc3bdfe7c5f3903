/*
 * Holds static state shared across activities: ad counters and toggles, screen size, the cached
 * more-apps list, the catalogue request constants and a random-integer helper. The values last for
 * the process and are read and reset by BannerAndFullAD and MoreApps.
 */
package com.privevan.filemanager.activities;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class CC {

    public static boolean flag1 = true;
    public static boolean flag2 = true;
    public static int width;
    public static int height;
    /**
     * Counts calls to loadFullScreenAdByCounter since the last ad fired.
     */
    public static int startAd = 0;
    public static int minBig = 7;
    public static int maxBig = 9;
    public static int countadd = 0;
    public static int appnextcounter = 0;
    public static boolean mustFetch = true;
    public static boolean oncreate_flag = true;
    public static boolean main_opt_flag = true;
    public static boolean two_add = true;
    public static ArrayList<MoreAppData> liveMoreAppDatas = null;
    public static ArrayList<String> moreIMG;


    public static final String BASE_URL = "http://catalog.example/More%20Listing/";
    public static final String TAG_ARRAY = "frontlink";
    public static final String TAG_KEY_CATEGORY = "categoryName";
    public static final String TAG_VALUE_CATEGORY = "Example Publisher";


    /**
     * Returns a value in [min, max] inclusive. For 7 and 9, nextInt(3) gives 0..2, and adding 7
     * gives 7..9.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        Log.d(" random value", "" + randomNum);
        return randomNum;
    }

    public static class Extra {
        public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
        public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
    }
}
