/*
 * Empty ResultCallback for Void; AdsClient keeps one as its deprecated voidCallback.
 */
package ads.core;

final class VoidResultCallback implements ResultCallback<Void> {
}
