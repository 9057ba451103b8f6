package tw.com.RensaLor.Oil;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import tw.com.RensaLor.Oil.util.UrlConfig;

public class OilPriceScraper {

    public OilPriceScraper() {

    }

    /**
     * The returned list is empty when the connection fails. Otherwise it has two entries, since
     * select().text() yields empty text when no element matches.
     */
    public ArrayList<String> fetchPrices() {
        ArrayList<String> ret = new ArrayList<String>();
        try {
            // Connect to specified URL and get html document
            Document homeDoc = Jsoup.connect(UrlConfig.homeUrl).timeout(60000).get();
            // Get relevant information out of html document
            ret.add(homeDoc.select("dl[id=OilPrice1]").text());
            ret.add(homeDoc.select("dl[id=OilPrice2]").text());

        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

}
