package app.marker;

/**
 * A marker interface that carries a type parameter.
 *
 * @param <T> The type associated with the marker.
 */
public interface TypedMarker<T> {

}
