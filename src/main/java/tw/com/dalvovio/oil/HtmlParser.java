/*
 * Reads fetched HTML with Jsoup. parseHeadlineUrl finds the detail-page link on the news page, and
 * parseOilPrices turns the price table into OilPrice rows, header first. Both catch parse errors
 * and return a fallback: x for the link, and for prices the rows built so far.
 */
package tw.com.dalvovio.oil;

import android.util.Log;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlParser {

	public HtmlParser() {
	}

	public String parseHeadlineUrl(String html) {

		// "x" signals that no headline link could be found
		String urlString = "x";
		try {
			Document doc = Jsoup.parse(html);
			Elements els = doc.select("div[id=headline]")
					.select("a[href]");
			// Only the first link is used; with none, x is returned.
			if (els.size() >= 1) {
				// The href is the link's attribute value, so later attributes stay out and &amp;
				// arrives as &. For <a href="a.php?id=3">T</a> this gives a.php?id=3.
				urlString = els.get(0).attr("href");
				Log.e("num", "??==" + urlString);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return urlString;

	}

	public ArrayList<OilPrice> parseOilPrices(String html) {
		ArrayList<OilPrice> oilPrices = new ArrayList<OilPrice>();
		try {
			Document doc = Jsoup.parse(html);
			// Header cells and price cells are both searched only inside tables whose class
			// attribute is exactly table.
			Elements elstop = doc.select("table[class=table]");
			Elements els = elstop.select("td[align=center]");
			

			String first = "";
			String second = "";
			String third = "";
			String fourth = "";

			// Only the first four centered cells fill the header and any others are ignored.
			// Missing cells stay empty, so a header row is added even when no cell matches.
			for (int i = 0; i < els.size(); i++) {

				Log.e("ess", "??==" + els.get(i).text());
					if (i == 0) {
						first = els.get(i).text();
					} else if (i == 1) {
						second = els.get(i).text();
					} else if (i == 2) {
						third = els.get(i).text();
					} else if (i == 3) {
						fourth = els.get(i).text();
					}
			}

			oilPrices.add(new OilPrice(first, second, third, fourth));
			
			
			ArrayList<String> firstArray = new ArrayList<String>();
			ArrayList<String> secondArray = new ArrayList<String>();
			ArrayList<String> thirdArray = new ArrayList<String>();
			ArrayList<String> fourthArray = new ArrayList<String>();


			els = elstop.select("td[style=text-align: center;]");
			
			// Counting from 1 makes i%4 give 1, 2, 3, 0 across a row's four columns; with eight
			// cells, cells 1 to 4 form the first row and 5 to 8 the second.
			int i = 1;
			
			for (Element el: els) {
				Log.e("num", "??==" + i%4);
					if (i%4 == 1) {
						firstArray.add(el.text());
					}
					if (i%4 == 2) {
						secondArray.add(el.text());
					}
					if (i%4 == 3) {
						thirdArray.add(el.text());
					}
					if (i%4 == 0) {
						fourthArray.add(el.text());
					}
					i++;
			}
			
			// Rows are counted by the fourth column, so a last group of fewer than four cells is
			// dropped; with ten cells only two rows are built.
			for (int j = 0; j < fourthArray.size(); j++) {
				
				oilPrices
				.add(new OilPrice(firstArray.get(j), secondArray.get(j), thirdArray.get(j), fourthArray.get(j)));
				
				Log.e("ess", "??==" + firstArray.get(j) + " " + secondArray.get(j) + " " + thirdArray.get(j) + " " + thirdArray.get(j));
			}
			
		} catch (Exception e) {

			e.printStackTrace();
		}

		return oilPrices;
	}

}
