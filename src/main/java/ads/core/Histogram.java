/*
 * Counts recorded values into labelled buckets, each holding values from its lower bound up to but
 * not including its upper bound, and reports each bucket's count and its share of all recorded
 * values.
 */
package ads.core;

import java.util.ArrayList;
import java.util.List;

public final class Histogram {
	
	private final String[] labels;
	
	private final double[] lowerBounds;
		
	private final double[] upperBounds;
	
	private final int[] counts;
	
	private int total;
	
    Histogram(HistogramBuilder builder, HistogramConfig config) {
		int size = builder.upperBounds.size();
		this.labels = builder.labels.toArray(new String[size]);
		this.upperBounds = toDoubleArray(builder.upperBounds);
		this.lowerBounds = toDoubleArray(builder.lowerBounds);
		this.counts = new int[size];
		this.total = 0;
	}

	private static final double[] toDoubleArray(List<Double> list) {
		double[] array = new double[list.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = list.get(i);
		}
		return array;
	}
	
	/**
	 * Every call raises total, even when no bucket matches. For buckets [0,10) and [10,20),
	 * recording 15 counts in the second; recording 5 counts in the first and stops at the second,
	 * since 10 > 5. The early stop assumes that lower bounds ascend.
	 */
	public final void record(double value) {
		// increment total
		total += 1;
		// iterate through buckets
		for (int i = 0; i < lowerBounds.length; i++) {
			// if the bucket contains the value, increment the bucket
			if (lowerBounds[i] <= value && value < upperBounds[i]) {
				// increment count for this bucket
				counts[i] += 1;
			}
			// stop once a bucket starts above the value
			if (lowerBounds[i] > value) {
				break;
			}
		}
		
	}
	
	/**
	 * Each share is count divided by total as a double, so before any record every share is NaN.
	 */
	public final List<HistogramBucket> getBuckets() {
		List<HistogramBucket> buckets = new ArrayList<>(labels.length);
		for (int i = 0; i < labels.length; i++ ) {
			buckets.add(new HistogramBucket(labels[i], lowerBounds[i], upperBounds[i], (double) counts[i] / total, counts[i]));
		}
		return buckets;
	}
}
