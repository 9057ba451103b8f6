/*
 * Holds one table row as four immutable column texts, in column order; the header row uses this
 * same class, so nothing marks a row as the header.
 */
package tw.com.dalvovio.oil;

/**
 * One row of the price table: four column texts, the header row included.
 */
public class OilPrice {
	private final String first;
	private final String second;
	private final String third;
	private final String fourth;

	/**
	 * Keeps the given references as they are, nulls included, with no check.
	 */
	public OilPrice(String first, String second, String third, String fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	public String getFirst() {
		return first;
	}

	public String getSecond() {
		return second;
	}

	public String getThird() {
		return third;
	}

	public String getFourth() {
		return fourth;
	}
}
