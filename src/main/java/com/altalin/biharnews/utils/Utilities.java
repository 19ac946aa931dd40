/*
 * Provides static helpers that load bitmaps from app assets or a URL, and that fill a caller's
 * list with one of two fixed newspaper catalogues. Both bitmap loaders block while reading and
 * report any I/O failure by returning null instead of throwing. The catalogue methods clear the
 * given list, refill it in place and return that same list, so a caller may keep its own reference
 * or use the return value. Each entry pairs a display name, a parsed Uri and a drawable resource
 * id.
 */
package com.altalin.biharnews.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.altalin.biharnews.R;
import com.altalin.biharnews.model.NewsPaper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * This class contains Utility Methods used by various other classes
 */
public class Utilities {

    /**
     * Decodes a file under the app's assets folder by its relative path; an asset that can't be
     * opened or data that can't be decoded both give null.
     */
    public static Bitmap getBitmapFromAsset(Context context, String strName) {
        AssetManager assetManager = context.getAssets();

        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            // decodeStream returns null rather than throwing when the bytes are not a supported
            // image.
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
        }

        return bitmap;
    }

    /**
     * Fetches src with a blocking HTTP request on the calling thread, so it must not run on the
     * main thread, where Android rejects network access.
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap bitmap = null;
        try {
            // A malformed address throws MalformedURLException, which is an IOException, so it
            // also ends in the null return.
            URL url = new URL(src);
            // src must be an http or https address, since the connection is cast to
            // HttpURLConnection.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // An error status such as 404 makes getInputStream throw an IOException, which leads
            // to the null return.
            InputStream input = connection.getInputStream();
            // A response that is not an image decodes to null, and that null is returned as is.
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Clears the list first, so a second call on the same list still leaves twelve entries, not
     * twenty-four; the raw ArrayList parameter accepts any list without type checks.
     */
    public static List<NewsPaper> localNewspapers(ArrayList mNewsPapers) {
        mNewsPapers.clear();

        // Uri.parse does not validate its input, so a mistyped link is accepted here without
        // error.
        NewsPaper jagran = new NewsPaper("Jagran", Uri.parse("http://m.jagran.com/bihar.php"), R.drawable.ic_jagran);
        NewsPaper dainikBhaskar = new NewsPaper("Dainik Bhaskar", Uri.parse("http://m.bhaskar.com/bihar/"), R.drawable.ic_dainikbhaskar);
        NewsPaper patnaDaily = new NewsPaper("Patna Daily", Uri.parse("http://www.patnadaily.com/index.php/news.html"), R.drawable.ic_patnadaily);
        NewsPaper navbharatTimes = new NewsPaper("Navbharat Times", Uri.parse("http://m.nbt.in/text/states.php?statename=bihar&stateSltBtn=Go"), R.drawable.ic_navbharat);
        NewsPaper news18 = new NewsPaper("News 18", Uri.parse("http://m.news18.com/bihar"), R.drawable.ic_news18);
        NewsPaper zeeNews = new NewsPaper("Zee News", Uri.parse("http://zeenews.india.com/state/bihar"), R.drawable.ic_zee);
        NewsPaper googleNews = new NewsPaper("Google News", Uri.parse("https://news.google.co.in/news/section?&geo=bihar"), R.drawable.ic_ln_googlenews);
        NewsPaper prabhatKhabar = new NewsPaper("Prabhat Khabar", Uri.parse("http://m.prabhatkhabar.com/news/bihar/"), R.drawable.ic_prabhat_khabar);
        NewsPaper oneIndia = new NewsPaper("One India", Uri.parse("http://news.oneindia.in/topic/bihar"), R.drawable.ic_oneindia);
        NewsPaper hindustanHindi = new NewsPaper("Hindustan Hindi", Uri.parse("http://m.livehindustan.com/bihar/1.html"), R.drawable.ic_livehindustan);
        NewsPaper amarUjala = new NewsPaper("Amar Ujala", Uri.parse("http://m.amarujala.com/channels/states/bihar"), R.drawable.ic_amarujala);
        NewsPaper hindustanTimes = new NewsPaper("Hindustan Times", Uri.parse("http://www.hindustantimes.com/india-news/patna"), R.drawable.ic_ht);
        NewsPaper toi = new NewsPaper("Times of India", Uri.parse("http://m.timesofindia.com/city/patna"), R.drawable.ic_toi);


        // The order of these add calls, not of the constructions above, sets each paper's grid
        // position; the first one added is position 0.
        mNewsPapers.add(jagran);
        mNewsPapers.add(dainikBhaskar);
        mNewsPapers.add(hindustanHindi);
        mNewsPapers.add(prabhatKhabar);
        mNewsPapers.add(amarUjala);
        mNewsPapers.add(patnaDaily);
        mNewsPapers.add(news18);
        mNewsPapers.add(navbharatTimes);
        mNewsPapers.add(oneIndia);
        mNewsPapers.add(toi);
        mNewsPapers.add(zeeNews);
        mNewsPapers.add(googleNews);

        return mNewsPapers;
    }

    /**
     * Works like localNewspapers but with the national catalogue: the list is cleared and refilled
     * with eighteen entries, all of those constructed below.
     */
    public static List<NewsPaper> nationalNewspapers(ArrayList mNewsPapers) {
        mNewsPapers.clear();

        NewsPaper jagran = new NewsPaper("Jagran", Uri.parse("http://m.jagran.com/"), R.drawable.ic_ln_jagran);
        NewsPaper dainikBhaskar = new NewsPaper("Dainik Bhaskar", Uri.parse("http://m.bhaskar.com/"), R.drawable.ic_national_bhaskar);
        NewsPaper zeeNews = new NewsPaper("Zee News", Uri.parse("http://zeenews.india.com/"), R.drawable.ic_ln_zee);
        NewsPaper amarUjala = new NewsPaper("Amar Ujala", Uri.parse("http://m.amarujala.com/"), R.drawable.ic_national_amarujala);

        NewsPaper theHindu = new NewsPaper("The Hindu", Uri.parse("http://m.thehindu.com/"), R.drawable.ic_national_thehindu);
        NewsPaper hindustanTimes = new NewsPaper("Hindustan Times", Uri.parse("http://www.hindustantimes.com/"), R.drawable.ic_national_ht);
        NewsPaper abpLive = new NewsPaper("ABP Live", Uri.parse("http://www.abplive.in/"), R.drawable.ic_national_abplive);
        NewsPaper ibnNews = new NewsPaper("IBN Live", Uri.parse("http://beta.m.ibnlive.com/"), R.drawable.ic_national_ibn);
        NewsPaper oneIndia = new NewsPaper("One India", Uri.parse("http://news.oneindia.in/"), R.drawable.ic_national_oneindia);
        NewsPaper ndtv = new NewsPaper("NDTV", Uri.parse("http://m.ndtv.com/"), R.drawable.ic_national_ndtv);
        NewsPaper indianExpress = new NewsPaper("The Indian Express", Uri.parse("http://indianexpress.com/"), R.drawable.ic_national_indianexpress);
        NewsPaper toi = new NewsPaper("Times of India", Uri.parse("http://m.timesofindia.com"), R.drawable.ic_national_toi);
        NewsPaper dnaIndia = new NewsPaper("dna", Uri.parse("http://www.dnaindia.com/"), R.drawable.ic_national_dna);
        NewsPaper economicTimes = new NewsPaper("Economic Times", Uri.parse("http://m.economictimes.com/"), R.drawable.ic_national_et);
        NewsPaper bi = new NewsPaper("Business Insider", Uri.parse("http://www.businessinsider.in/"), R.drawable.ic_national_bi);
        NewsPaper aajTak = new NewsPaper("Aaj Tak", Uri.parse("http://m.aajtak.in/index.jsp"), R.drawable.ic_national_aajtak);
        NewsPaper deccanHerald = new NewsPaper("Deccan Herald", Uri.parse("http://m.deccanherald.com/"), R.drawable.ic_national_deccan);
        NewsPaper indiaToday = new NewsPaper("Indian Today", Uri.parse("http://m.indiatoday.in/"), R.drawable.ic_national_indiatoday);


        // Grid order again follows these calls, e.g. position 0 is the first one added and
        // position 17 the last.
        mNewsPapers.add(ndtv);
        mNewsPapers.add(abpLive);
        mNewsPapers.add(theHindu);
        mNewsPapers.add(ibnNews);
        mNewsPapers.add(indianExpress);
        mNewsPapers.add(dnaIndia);
        mNewsPapers.add(bi);
        mNewsPapers.add(indiaToday);
        mNewsPapers.add(deccanHerald);
        mNewsPapers.add(economicTimes);
        mNewsPapers.add(toi);
        mNewsPapers.add(oneIndia);
        mNewsPapers.add(hindustanTimes);
        mNewsPapers.add(aajTak);
        mNewsPapers.add(dainikBhaskar);
        mNewsPapers.add(amarUjala);
        mNewsPapers.add(jagran);
        mNewsPapers.add(zeeNews);

        // The returned reference is the argument itself, not a copy.
        return mNewsPapers;
    }


}
