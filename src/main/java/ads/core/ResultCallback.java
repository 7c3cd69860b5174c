/*
 * Deprecated marker interface that has a type parameter and no methods.
 */
package ads.core;

@Deprecated
public interface ResultCallback<T> {
}
