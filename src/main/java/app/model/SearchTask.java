/*
 * Runs one search page against one site's spider as a Callable and marks every returned video with
 * that site's key.
 */
package app.model;

import android.text.TextUtils;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Vod;

import java.util.concurrent.Callable;

import app.config.ConfigHolder;

public class SearchTask implements Callable<Result> {
    public final Site site;
    public final String keyword, page;
    public final int kind;

    public SearchTask(SearchViewModel model, Site site, String keyword, String page, int kind) {
        this.site = site;
        this.keyword = keyword;
        this.page = page;
        this.kind = kind;
    }

    // Kind 2: one page of one site's search; a failed or empty answer is an empty Result.
    @Override
    public Result call() {
        // Starting with an empty Result means an exception or a blank answer still returns a
        // Result.
        Result result = new Result();
        try {
            // quick is passed as false.
            String json = ConfigHolder.current.getSpider(site).searchContent(keyword, false, page);
            // A null or empty JSON string keeps the empty Result.
            if (!TextUtils.isEmpty(json)) result = App.instance.gson.fromJson(json, Result.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tagging runs after the try, so a fallback Result goes through it as well.
        for (Vod vod : result.getList()) vod.setSiteKey(site.getKey());
        return result;
    }
}
