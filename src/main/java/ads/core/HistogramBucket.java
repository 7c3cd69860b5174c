// A Histogram bucket: bounds, count and share of all values.
package ads.core;

public final class HistogramBucket {

	public final String label;
	public final double lower, upper, fraction;
	public final int count;

	/**
	 * Package-private, so buckets are only made within ads.core, never by callers.
	 */
	HistogramBucket(String label, double lower, double upper, double fraction, int count) {
		this.label = label;
		this.lower = lower;
		this.upper = upper;
		this.fraction = fraction;
		this.count = count;
	}
}
