/*
 * Downloads one web page and pulls price lines out of its gas-price block with Jsoup, returning
 * them as plain strings. The download and the parse run as two separate steps, each with its own
 * catch. A failed download still reaches the parser with an empty string, so the method returns an
 * empty list rather than throwing.
 */
package tw.com.RensaLor.Oil;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GasPriceScraper {

    public ArrayList<String> fetchPrices() {
        ArrayList<String> ret = new ArrayList<String>();
        BasicHttpParams httpParameters = new BasicHttpParams();
        // 300000 ms is five minutes, used for both the connect timeout and the read timeout.
        int timeoutConnection = 300000;
        HttpConnectionParams.setConnectionTimeout(httpParameters,
                timeoutConnection);
        int timeoutSocket = 300000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        HttpGet httpGet = new HttpGet("http://gas.goodlife.tw/");
        String strResult = "";
        try {
            HttpResponse response = httpClient.execute(httpGet);
            // Any status other than 200 leaves strResult empty, and the parse below then finds no
            // elements.
            if (response.getStatusLine().getStatusCode() == 200) {
                strResult = EntityUtils.toString(response.getEntity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Document homeDoc = Jsoup.parse(strResult);

            // Get relevant information out of html document
            Elements str2 = homeDoc.select("div[id=gas-price]");

            Document doc2 = Jsoup.parse(str2.toString());
            // Diesel lines from the alt items are added first, then every main item, so diesel
            // sits at index 0 when the page has one; otherwise the first main item does.
            Elements links2 = doc2.select("li[class=alt]");
            for (Element link : links2) {
                if (link.text().startsWith("柴油")) {
                    ret.add(link.text());
                }
            }
            Document doc3 = Jsoup.parse(str2.toString());
            Elements links3 = doc3.select("li[class=main]");
            for (Element link : links3) {
                ret.add(link.text());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

}
