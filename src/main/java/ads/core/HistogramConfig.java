// Histogram options; none yet.
package ads.core;

/**
 * Empty; build() passes a new one to each Histogram.
 */
final class HistogramConfig {
}
