package app.model;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

    // Kind 2: one page of one site's search, its items marked with the site; a failed answer is an empty Result.
    @Override
    public Result call() {
        JsonObject object = new JsonObject();
        try {
            object = JsonParser.parseString(ConfigHolder.current.getSpider(site).searchContent(keyword, false, page)).getAsJsonObject();
            if (object.has("list")) for (JsonElement vod : object.getAsJsonArray("list")) vod.getAsJsonObject().addProperty("siteKey", site.getKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return App.instance.gson.fromJson(object, Result.class);
    }
}
