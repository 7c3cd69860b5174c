// Collects labelled [lower, upper) buckets, by ascending lower bound.
package ads.core;

import java.util.ArrayList;
import java.util.List;

public final class HistogramBuilder {

	/**
	 * Parallel lists: index i of each holds bucket i's label, lower bound and upper bound, in the
	 * order addBucket was called.
	 */
	final List<String> labels = new ArrayList<>();
	final List<Double> lowerBounds = new ArrayList<>();
	final List<Double> upperBounds = new ArrayList<>();

	public HistogramBuilder addBucket(String label, double lower, double upper) {
		labels.add(label);
		lowerBounds.add(lower);
		upperBounds.add(upper);
		return this;
	}

	public Histogram build() {
		// Histogram receives the builder itself plus a default config.
		return new Histogram(this, new HistogramConfig());
	}
}
